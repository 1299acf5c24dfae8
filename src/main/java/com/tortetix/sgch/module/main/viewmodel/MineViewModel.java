/*
 * Supplies the profile screen with big-customer info, big-customer star level, coupon count and
 * unread-notice count from a single CustomerApi instance. Each load method makes one request. The
 * first three publish success to a data stream and the failure message to a paired error stream,
 * while the unread count has no error stream and falls back to 0. The four loads are independent
 * and may be called in any order, and setValue means the callbacks must run on the main thread.
 */
package com.tortetix.sgch.module.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.main.bean.BigCustomBean;
import com.tortetix.sgch.module.main.bean.BigCustomStarBean;
import com.tortetix.sgch.module.main.bean.UserCouponCountBean;

import app.main.api.CustomerApi;

import callback.ResultCallback;

public class MineViewModel extends BaseViewModel {

    private final CustomerApi repository = new CustomerApi();

    private final MutableLiveData<BigCustomBean> bigCustomData = new MutableLiveData<>();
    private final MutableLiveData<String> bigCustomError = new MutableLiveData<>();

    private final MutableLiveData<BigCustomStarBean> bigCustomStarData = new MutableLiveData<>();
    private final MutableLiveData<String> bigCustomStarError = new MutableLiveData<>();

    private final MutableLiveData<UserCouponCountBean> couponCountData = new MutableLiveData<>();
    private final MutableLiveData<String> couponCountError = new MutableLiveData<>();

    /**
     * Has no matching error stream, so a failed load shows up only as the value 0.
     */
    private final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();

    /** 大客户信息 */
    public LiveData<BigCustomBean> getBigCustomLiveData() { return bigCustomData; }
    public LiveData<String> getBigCustomErrorLiveData() { return bigCustomError; }

    /** 大客户星级 */
    public LiveData<BigCustomStarBean> getBigCustomStarLiveData() { return bigCustomStarData; }
    public LiveData<String> getBigCustomStarErrorLiveData() { return bigCustomStarError; }

    /** 优惠券数量 */
    public LiveData<UserCouponCountBean> getCouponCountLiveData() { return couponCountData; }
    public LiveData<String> getCouponCountErrorLiveData() { return couponCountError; }

    /** 未读消息数量 */
    public LiveData<Integer> getUnreadCountLiveData() { return unreadCount; }

    public void loadBigCustom() {
        repository.loadBigCustomerInfo(new ResultCallback<BigCustomBean>() {
            @Override
            public void onSuccess(BigCustomBean result) {
                bigCustomData.setValue(result);
            }
            @Override
            public void onFailure(String msg) {
                // A failure leaves bigCustomData at its last value and only updates the error
                // stream, so observers of both may see old info beside an error.
                bigCustomError.setValue(msg);
            }
        });
    }

    public void loadBigCustomStar(String customerId, String couponId) {
        // customerId and couponId go to the request in that order. Both are String, so swapping
        // them at a call site would still compile.
        repository.loadBigCustomerStar(customerId, couponId, new ResultCallback<BigCustomStarBean>() {
            @Override
            public void onSuccess(BigCustomStarBean result) {
                bigCustomStarData.setValue(result);
            }
            @Override
            public void onFailure(String msg) {
                bigCustomStarError.setValue(msg);
            }
        });
    }

    public void loadCouponCount() {
        repository.loadCouponCount(new ResultCallback<UserCouponCountBean>() {
            @Override
            public void onSuccess(UserCouponCountBean result) {
                couponCountData.setValue(result);
            }
            @Override
            public void onFailure(String msg) {
                // Like the other loads, the coupon count keeps its previous value when this error
                // is published.
                couponCountError.setValue(msg);
            }
        });
    }

    public void loadUnreadCount() {
        repository.loadNoReadNoticeData(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                unreadCount.setValue(result);
            }
            @Override
            public void onFailure(String msg) {
                // Publishing 0 on failure means observers cannot tell a failed request from a real
                // count of zero.
                unreadCount.setValue(0);
            }
        });
    }
}
