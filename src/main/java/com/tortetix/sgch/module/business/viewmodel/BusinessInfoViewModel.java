/*
 * Fetches one merchant's details through BusinessInfoApi and publishes them in info, with the
 * loading indicator shown while the request runs.
 */
package com.tortetix.sgch.module.business.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import business.api.BusinessInfoApi;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.business.bean.BusinessInfoBean;

import callback.ResultCallback;

/**
 * 商家详情 ViewModel
 * 管理商家详情数据的获取业务。
 */
public class BusinessInfoViewModel extends BaseViewModel {

    public final BusinessInfoApi api = new BusinessInfoApi();

    // 商家详情数据
    public final MutableLiveData<BusinessInfoBean.DataDTO> info = new MutableLiveData<>();

    /**
     * 获取商家详情
     */
    public LiveData<BusinessInfoBean.DataDTO> getInfo() {
        return info;
    }

    /**
     * 加载商家详情
     * @param merchantId 商家ID
     */
    public void loadInfo(String merchantId) {
        // The indicator is shown before the request, and both callback branches call hideLoading
        // first, so it is cleared on success and on failure alike.
        showLoading();
        api.getBusinessInfo(merchantId, new ResultCallback<BusinessInfoBean.DataDTO>() {
            @Override
            public void onSuccess(BusinessInfoBean.DataDTO data) {
                hideLoading();
                info.setValue(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                hideLoading();
                // A failure publishes null rather than keeping the old value, so observers must
                // treat a null DataDTO as the error case.
                info.setValue(null);
            }
        });
    }
}
