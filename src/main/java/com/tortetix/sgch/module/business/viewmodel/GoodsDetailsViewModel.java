/*
 * Fetches one goods item's details by groupId through GoodsDetailsApi and publishes them in
 * goodsDetails, with the loading indicator shown while the request runs.
 */
package com.tortetix.sgch.module.business.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import business.api.GoodsDetailsApi;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.business.bean.GoodsDetailsBean;

import callback.ResultCallback;

/**
 * 商品详情 ViewModel
 * 管理商品详情数据的获取业务。
 */
public class GoodsDetailsViewModel extends BaseViewModel {

    public final GoodsDetailsApi api = new GoodsDetailsApi();

    // 商品详情数据
    public final MutableLiveData<GoodsDetailsBean.DataDTO> goodsDetails = new MutableLiveData<>();

    /**
     * 获取商品详情
     */
    public LiveData<GoodsDetailsBean.DataDTO> getGoodsDetails() {
        return goodsDetails;
    }

    /**
     * 加载商品详情
     */
    public void loadGoodsDetails(String groupId) {
        showLoading();
        api.getGoodsDetails(groupId, new ResultCallback<GoodsDetailsBean.DataDTO>() {
            @Override
            public void onSuccess(GoodsDetailsBean.DataDTO data) {
                hideLoading();
                goodsDetails.setValue(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failure only clears the loading indicator and raises no error, so goodsDetails
                // keeps its previous value. If the first load fails, observers get no update at
                // all.
                hideLoading();
            }
        });
    }
}
