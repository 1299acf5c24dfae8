/*
 * Base ViewModel holding a loading flag and an error message as LiveData, which BaseMVVMFragment
 * observes. createCallback ties both to an asynchronous call: loading turns on when the callback
 * is made and off on either outcome, and a failure message goes to errorLiveData.
 */
package com.tortetix.sgch.module.base.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import result.SuccessCallback;
import callback.ResultCallback;

/**
 * 所有 ViewModel 的基类：管理 Loading 状态和错误信息
 */
public abstract class BaseViewModel extends ViewModel {
    // Loading 状态（true 显示，false 隐藏）
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    // 错误提示（为空字符串时不提示）
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    /**
     * 获取Loading状态的LiveData
     */
    public LiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    /**
     * 获取错误信息的LiveData
     */
    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    /**
     * 显示 Loading
     */
    public void showLoading() {
        // setValue must run on the main thread, so these setters are for main-thread callers.
        loadingLiveData.setValue(true);
    }

    /**
     * 隐藏 Loading
     */
    public void hideLoading() {
        loadingLiveData.setValue(false);
    }

    /**
     * 设置错误信息
     *
     * @param errorMsg 错误提示（为空时不提示）
     */
    public void setError(String errorMsg) {
        errorLiveData.setValue(errorMsg);
    }

    /**
     * 创建结果回调（通用）
     */
    public <T> ResultCallback<T> createCallback(SuccessCallback<T> callback) {
        // Loading is one flag, not a counter: with two callbacks in flight, the first to finish
        // hides it while the other is still pending. A null success callback is allowed, and
        // failure still reports its error.
        showLoading();
        return new ResultCallback<T>() {
            @Override
            public void onSuccess(T data) {
                hideLoading();
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
            @Override
            public void onFailure(String error) {
                hideLoading();
                setError(error);
            }
        };
    }
}
