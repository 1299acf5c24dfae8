/*
 * Exposes a banner stream and a culture-tourism list stream, each filled by one request through
 * this view model's own MainHomeApi instance. Views observe the read-only getters and call the two
 * load methods. Results are published with setValue, which LiveData allows only on the main
 * thread.
 */
package com.tortetix.sgch.module.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.main.bean.BannerListBean;

import java.util.ArrayList;
import java.util.List;

import app.main.api.MainHomeApi;

import callback.ResultCallback;

public class CultureTourismMainViewModel extends BaseViewModel {

    private final MainHomeApi repository = new MainHomeApi();
    private final MutableLiveData<List<?>> listData = new MutableLiveData<>();
    private final MutableLiveData<BannerListBean> bannerData = new MutableLiveData<>();

    public LiveData<BannerListBean> getBannerLiveData() {
        return bannerData;
    }

    public LiveData<List<?>> getListLiveData() {
        return listData;
    }

    public void loadBanners() {
        repository.loadBanners(new ResultCallback<BannerListBean>() {
            @Override
            public void onSuccess(BannerListBean result) {
                bannerData.setValue(result);
            }

            // A failed banner request leaves bannerData unchanged, so observers keep the previous
            // banners, or are never notified if no request has succeeded yet.
            @Override
            public void onFailure(String msg) {
                // 加载失败时不做处理
            }
        });
    }

    public void loadCultureList() {
        showLoading();
        repository.loadCultureTourism(new ResultCallback<List<?>>() {
            @Override
            public void onSuccess(List<?> result) {
                hideLoading();
                listData.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                // A failure publishes an empty list instead of an error message, so observers
                // cannot tell it apart from an empty result.
                listData.setValue(new ArrayList<>());
            }
        });
    }
}
