/*
 * Loads one category of culture-tourism items into a single list stream, with the request placed
 * between showLoading and hideLoading on both success and failure.
 */
package com.tortetix.sgch.module.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import app.main.api.CultureTourismApi;

import callback.ResultCallback;

public class CultureTourismViewModel extends BaseViewModel {

    private final CultureTourismApi repository = new CultureTourismApi();
    private final MutableLiveData<List<?>> listData = new MutableLiveData<>();

    public LiveData<List<?>> getListLiveData() {
        return listData;
    }

    public void loadList(String category) {
        showLoading();
        // The arguments 1 and 4 are fixed, so every call sends the same request for a given
        // category, and nothing here moves on to another page.
        repository.loadCultureTourismByCategory(1, 4, category, new ResultCallback<List<?>>() {
            @Override
            public void onSuccess(List<?> result) {
                hideLoading();
                listData.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                // As with success, the list is replaced, here by an empty one, so stale items do
                // not stay on screen after a failure.
                listData.setValue(new ArrayList<>());
            }
        });
    }
}
