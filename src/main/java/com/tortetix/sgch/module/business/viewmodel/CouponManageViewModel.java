/*
 * Pages through the merchant's coupons filtered by keyword and status, and runs single-coupon
 * actions whose replies share operationResult. loadPage reads the filter fields when the base
 * class calls it. The two actions report success through operationResult and failure through
 * setError.
 */
package com.tortetix.sgch.module.business.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import business.api.CouponManageApi;

import com.tortetix.sgch.module.base.mvvm.BasePagingViewModel;
import com.tortetix.sgch.module.business.bean.CouponManageBean;
import com.tortetix.sgch.module.common.bean.NormalBean;

import callback.ResultCallback;

/**
 * 优惠券管理 ViewModel
 * 管理优惠券分页列表加载、搜索过滤，以及优惠券的相关操作。
 */
public class CouponManageViewModel extends BasePagingViewModel<CouponManageBean.DataDTO.RecordsDTO> {

    public final CouponManageApi api = new CouponManageApi();

    // 筛选条件
    public String keyword = "";
    /**
     * Filtering uses an empty keyword and status 1 until setFilter is called.
     */
    public int status = 1;

    // 操作结果
    public final MutableLiveData<NormalBean> operationResult = new MutableLiveData<>();

    /**
     * 获取操作结果
     */
    public LiveData<NormalBean> getOperationResult() {
        return operationResult;
    }

    /**
     * 设置筛选条件
     * @param keyword  关键词搜索
     * @param status   状态
     */
    public void setFilter(String keyword, int status) {
        // Both fields are replaced together, and the list is not reloaded here, so the caller must
        // start a new load for the filter to apply.
        this.keyword = keyword;
        this.status = status;
    }

    @Override
    public void loadPage(int page, int pageSize) {
        // Keyword and status go first and the paging values after them, matching the parameters of
        // getCouponManageList.
        api.getCouponManageList(keyword, status, page, pageSize, new ResultCallback<CouponManageBean.DataDTO>() {
            @Override
            public void onSuccess(CouponManageBean.DataDTO data) {
                // Passes the requested page with the server's page count and item count; data
                // must not be null.
                onLoadSuccess(page, data.getPages(), data.getTotal(), data.getRecords());
            }

            @Override
            public void onFailure(String errorMsg) {
                onLoadFailed(page);
            }
        });
    }

    /**
     * 作废优惠券
     */
    public void cancelCoupon(String couponId) {
        // cancelCoupon and updateCoupon write to the same operationResult, so an observer cannot
        // tell from the value alone which action produced it.
        api.getMerchantCouponInfo(couponId, new ResultCallback<NormalBean>() {
            @Override
            public void onSuccess(NormalBean t) {
                operationResult.setValue(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                // Failure leaves operationResult untouched and only goes to setError.
                setError(errorMsg);
            }
        });
    }

    /**
     * 更新优惠券状态
     */
    public void updateCoupon(String couponNo, String userId, String status, String reason) {
        // The String status parameter shadows the int status filter field, so this call never
        // reads or changes the filter.
        api.auditCouponConsume(couponNo, userId, status, reason, new ResultCallback<NormalBean>() {
            @Override
            public void onSuccess(NormalBean t) {
                operationResult.setValue(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                setError(errorMsg);
            }
        });
    }
}
