/*
 * Loads one card's details by cardId through MyCardApi into cardInfo, with the loading indicator
 * shown until the request returns.
 */
package com.tortetix.sgch.module.business.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import business.api.MyCardApi;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.business.bean.MyCardInfoBean;

import callback.ResultCallback;

/**
 * 卡券详情 ViewModel
 * 管理卡券详情获取业务。
 */
public class MyCardInfoViewModel extends BaseViewModel {

    public final MyCardApi api = new MyCardApi();

    // 卡券详情数据
    public final MutableLiveData<MyCardInfoBean.DataDTO> cardInfo = new MutableLiveData<>();

    /**
     * 获取卡券详情
     */
    public LiveData<MyCardInfoBean.DataDTO> getCardInfo() {
        return cardInfo;
    }

    /**
     * 加载卡券详情
     * @param cardId 卡券ID
     */
    public void loadCardInfo(String cardId) {
        // Both branches call hideLoading first, so the indicator is cleared before observers see
        // the data or the error.
        showLoading();
        api.getMyCardInfo(cardId, new ResultCallback<MyCardInfoBean.DataDTO>() {
            @Override
            public void onSuccess(MyCardInfoBean.DataDTO data) {
                hideLoading();
                cardInfo.setValue(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                hideLoading();
                // The server's errorMsg is discarded, so observers always get this fixed text, and
                // cardInfo keeps its last value.
                setError("优惠券详情获取失败");
            }
        });
    }
}
