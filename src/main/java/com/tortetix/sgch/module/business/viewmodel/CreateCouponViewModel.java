/*
 * Backs a coupon editing form by loading template options and, when editing, an existing coupon's
 * details, then submitting a new or changed CouponBean. Each request shows the loading indicator
 * first and clears it in both callback branches. Every request publishes into its own LiveData, so
 * observers of createResult and updateResult each see only their own outcome.
 */
package com.tortetix.sgch.module.business.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import business.api.CouponEditApi;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.business.bean.BusinessCouponInfoBean;
import com.tortetix.sgch.module.business.bean.CouponBean;
import com.tortetix.sgch.module.common.bean.NormalBean;

import java.util.List;

import callback.ResultCallback;

/**
 * 创建优惠券 ViewModel
 * 管理模版列表加载、优惠券详情获取、创建和更新业务。
 */
public class CreateCouponViewModel extends BaseViewModel {

    public final CouponEditApi api = new CouponEditApi();

    // 创建优惠券结果
    public final MutableLiveData<NormalBean> createResult = new MutableLiveData<>();

    // 模版列表
    public final MutableLiveData<List> templateList = new MutableLiveData<>();

    // 优惠券详情数据
    public final MutableLiveData<BusinessCouponInfoBean.DataDTO> couponInfo = new MutableLiveData<>();

    // 更新优惠券结果
    public final MutableLiveData<NormalBean> updateResult = new MutableLiveData<>();

    /**
     * 获取优惠券详情
     */
    public LiveData<BusinessCouponInfoBean.DataDTO> getCouponInfo() {
        return couponInfo;
    }

    /**
     * 获取创建结果
     */
    public LiveData<NormalBean> getCreateResult() {
        return createResult;
    }

    /**
     * 获取模版列表
     */
    public LiveData<List> getTemplateList() {
        return templateList;
    }

    /**
     * 获取更新结果
     */
    public LiveData<NormalBean> getUpdateResult() {
        return updateResult;
    }

    /**
     * 加载优惠券详情
     */
    public void loadCouponInfo(String couponId) {
        // couponInfo is filled only here, so a screen that creates a new coupon can skip this call
        // and leave couponInfo unset.
        showLoading();
        api.getCouponDetails(couponId, new ResultCallback<BusinessCouponInfoBean.DataDTO>() {
            @Override
            public void onSuccess(BusinessCouponInfoBean.DataDTO data) {
                hideLoading();
                couponInfo.setValue(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failed detail load only hides the indicator, so couponInfo keeps its old value
                // and no error is reported.
                hideLoading();
            }
        });
    }

    /**
     * 加载模版列表
     */
    public void loadTemplateList(String groupId) {
        // groupId is passed to getGoodsTypes, and the list that call returns becomes the template
        // options.
        showLoading();
        api.getGoodsTypes(groupId, new ResultCallback<List>() {
            @Override
            public void onSuccess(List data) {
                hideLoading();
                templateList.setValue(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                // As with the details load, a failed template load is silent and leaves
                // templateList unchanged.
                hideLoading();
            }
        });
    }

    /**
     * 创建优惠券
     */
    public void createCoupon(CouponBean param) {
        // Create and update take the same CouponBean type, and the API method that is called
        // decides which operation runs.
        showLoading();
        // Unlike the two loaders, create and update failures are also shown through setError.
        api.addCoupon(param, new ResultCallback<NormalBean>() {
            @Override
            public void onSuccess(NormalBean data) {
                hideLoading();
                createResult.setValue(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                hideLoading();
                setError(errorMsg);
            }
        });
    }

    /**
     * 更新优惠券
     */
    public void updateCoupon(CouponBean param) {
        showLoading();
        api.updateCoupon(param, new ResultCallback<NormalBean>() {
            @Override
            public void onSuccess(NormalBean data) {
                hideLoading();
                // updateResult is set only on success and keeps its previous value on failure, so
                // an observer should also watch the error raised through setError.
                updateResult.setValue(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                hideLoading();
                setError(errorMsg);
            }
        });
    }
}
