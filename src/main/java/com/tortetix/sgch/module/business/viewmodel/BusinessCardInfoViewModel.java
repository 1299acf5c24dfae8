/*
 * Loads one coupon's details into couponInfo and turns a claim or purchase reply into a message
 * string for the screen. Both requests go through CouponConsumeApi with callbacks built by
 * createCallback, whose lambdas cast the result and hand it to postCouponInfo or postMessage.
 */
package com.tortetix.sgch.module.business.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import business.api.CouponConsumeApi;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.business.bean.BusinessCouponInfoBean;
import com.tortetix.sgch.module.business.bean.CouponGetBean;

import app.util2.TextHelper;

/**
 * 优惠券详情 ViewModel
 * 管理优惠券详情获取业务，以及领取/购买优惠券的操作。
 */
public class BusinessCardInfoViewModel extends BaseViewModel {

    public final CouponConsumeApi api = new CouponConsumeApi();

    // 优惠券详情数据
    public final MutableLiveData<BusinessCouponInfoBean.DataDTO> couponInfo = new MutableLiveData<>();

    // 领取/购买操作结果
    public final MutableLiveData<String> message = new MutableLiveData<>();

    /**
     * 获取优惠券详情数据
     */
    public LiveData<BusinessCouponInfoBean.DataDTO> getCouponInfo() {
        return couponInfo;
    }

    /**
     * 获取操作结果消息
     */
    public LiveData<String> getMessage() {
        return message;
    }

    /**
     * 加载优惠券详情
     * @param id 优惠券ID
     */
    public void loadCouponInfo(String id) {
        // The lambda casts the callback value to DataDTO, so a value of any other type would throw
        // ClassCastException before postCouponInfo runs.
        api.getCouponDetails(id, createCallback(t -> postCouponInfo((BusinessCouponInfoBean.DataDTO) t)));
    }

    /**
     * 领取/购买优惠券，code为P00000时提示成功信息，否则提示失败信息
     * @param id 优惠券ID
     */
    public void receiveCoupon(String id) {
        api.consumeCoupon(id, createCallback(t -> postMessage((CouponGetBean) t)));
    }

    public final void postCouponInfo(BusinessCouponInfoBean.DataDTO value) {
        // LiveData.setValue must be called on the main thread, so the callback that reaches this
        // method has to be delivered there.
        couponInfo.setValue(value);
    }

    public final void postMessage(CouponGetBean bean) {
        // Only the exact code P00000 counts as success, and any other code, including null, takes
        // the failure branch. In both branches the server msg goes to TextHelper.trimOrDefault
        // with a fixed success or failure text as the default.
        if ("P00000".equals(bean.getCode())) {
            message.setValue(TextHelper.trimOrDefault(bean.getMsg(), "操作成功"));
        } else {
            message.setValue(TextHelper.trimOrDefault(bean.getMsg(), "操作失败"));
        }
    }
}
