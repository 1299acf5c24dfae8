/*
 * Loads the menu list for a module code and publishes either the list or the failure message on
 * separate streams, with no loading indicator.
 */
package com.tortetix.sgch.module.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;

import java.util.List;

import app.main.api.MenuApi;

import callback.ResultCallback;

public class HomeMenuViewModel extends BaseViewModel {

    private final MenuApi repository = new MenuApi();
    private final MutableLiveData<List<?>> menuData = new MutableLiveData<>();
    private final MutableLiveData<String> errorData = new MutableLiveData<>();

    public LiveData<List<?>> getMenuLiveData() {
        return menuData;
    }

    public LiveData<String> getErrorLiveData() {
        return errorData;
    }

    public void loadMenu(String moduleCode) {
        repository.loadMenus(moduleCode, new ResultCallback<List<?>>() {
            @Override
            public void onSuccess(List<?> result) {
                menuData.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                // Errors go only to errorData, and menuData keeps its last list, so a view
                // observing both may show old menu items next to the error.
                errorData.setValue(msg);
            }
        });
    }
}
