/*
 * Loads a list and looks up an address through PoiRepository, and publishes the results as
 * LiveData for the screen to observe. A list load shows the loading state until either callback
 * fires. An address failure is passed to setError instead of messageData.
 */
package com.tortetix.sgch.module.more.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import repository.PoiRepository;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

public class MoreViewModel extends BaseViewModel {

    public final PoiRepository repository = new PoiRepository();

    /**
     * Raw List type; the repository decides what the elements are.
     */
    public final MutableLiveData<List> listData = new MutableLiveData<>();
    public final MutableLiveData<String> messageData = new MutableLiveData<>();

    public LiveData<List> getListData() {
        return listData;
    }

    public LiveData<String> getMessageData() {
        return messageData;
    }

    public void loadList() {
        showLoading();
        repository.loadList(new ResultCallback<List>() {
            @Override
            public void onSuccess(List list) {
                hideLoading();
                // setValue only works on the main thread, so the repository callbacks are expected
                // to arrive there.
                listData.setValue(list);
            }

            @Override
            public void onFailure(String error) {
                hideLoading();
                // A failed load publishes an empty list rather than an error, so observers clear
                // their display and no message is shown.
                listData.setValue(new ArrayList<>());
            }
        });
    }

    public void fetchAddress(List points) {
        repository.fetchAddress(points, new ResultCallback<String>() {
            @Override
            public void onSuccess(String address) {
                messageData.setValue(address);
            }

            @Override
            public void onFailure(String error) {
                // Address failures go through the base class error path, and messageData keeps its
                // previous value.
                setError(error);
            }
        });
    }

}
