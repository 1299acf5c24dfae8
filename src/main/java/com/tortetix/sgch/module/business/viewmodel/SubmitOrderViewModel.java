/*
 * Loads a coupon's details and submits a claim or purchase for it through CouponQueryApi,
 * publishing each result in its own LiveData. Both requests work the same way: they show loading,
 * then hide it on either outcome, and pass the server's message to setError on failure.
 */
package com.tortetix.sgch.module.business.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import business.api.CouponQueryApi;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.business.bean.BusinessCouponInfoBean;
import com.tortetix.sgch.module.business.bean.CouponGetBean;

import callback.ResultCallback;

/**
 * 提交订单 ViewModel
 * 管理优惠券详情获取和领取/购买优惠券的业务。
 */
public class SubmitOrderViewModel extends BaseViewModel {

    public final CouponQueryApi api = new CouponQueryApi();

    // 优惠券详情数据
    public final MutableLiveData<BusinessCouponInfoBean.DataDTO> couponInfo = new MutableLiveData<>();

    // 领取结果数据
    public final MutableLiveData<CouponGetBean> couponGet = new MutableLiveData<>();

    /**
     * 获取优惠券详情
     */
    public LiveData<BusinessCouponInfoBean.DataDTO> getCouponInfo() {
        return couponInfo;
    }

    /**
     * 获取领取结果
     */
    public LiveData<CouponGetBean> getCouponGet() {
        return couponGet;
    }

    /**
     * 加载优惠券详情
     * @param couponId 优惠券ID
     */
    public void fetchCouponInfo(String couponId) {
        // The details load and the claim are separate requests, and nothing here makes the details
        // load finish before fetchCouponGet is called.
        showLoading();
        api.getCouponDetails(couponId, new ResultCallback<BusinessCouponInfoBean.DataDTO>() {
            @Override
            public void onSuccess(BusinessCouponInfoBean.DataDTO data) {
                hideLoading();
                couponInfo.setValue(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                hideLoading();
                setError(errorMsg);
            }
        });
    }

    /**
     * 领取/购买优惠券
     * @param couponId 优惠券ID
     */
    public void fetchCouponGet(String couponId) {
        showLoading();
        api.getConsumeCoupon(couponId, new ResultCallback<CouponGetBean>() {
            @Override
            public void onSuccess(CouponGetBean data) {
                hideLoading();
                // The raw CouponGetBean is published without checking its code, so the observer
                // must decide from it whether the claim succeeded.
                couponGet.setValue(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                hideLoading();
                setError(errorMsg);
            }
        });
    }
}
