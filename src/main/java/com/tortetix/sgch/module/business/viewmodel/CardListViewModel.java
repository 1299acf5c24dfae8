/*
 * Pages through the card list for the current type and, on request, loads withdrawal info into
 * withdrawal. The paging base class drives loadPage, which reads type at call time, so a setType
 * call needs a reload before it takes effect.
 */
package com.tortetix.sgch.module.business.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import business.api.CardApi;

import com.tortetix.sgch.module.base.mvvm.BasePagingViewModel;
import com.tortetix.sgch.module.business.bean.CardListBean;
import com.tortetix.sgch.module.business.bean.UserWithdrawalBean;

import callback.ResultCallback;

/**
 * 卡券列表 ViewModel
 * 管理卡券列表数据加载、类型切换，以及提现信息获取。
 */
public class CardListViewModel extends BasePagingViewModel<CardListBean.DataDTO.RecordsDTO> {

    public final CardApi api = new CardApi();

    // 类型
    public String type = "0";

    // 提现信息数据
    public final MutableLiveData<UserWithdrawalBean> withdrawal = new MutableLiveData<>();

    /**
     * 获取提现信息数据
     */
    public LiveData<UserWithdrawalBean> getWithdrawal() {
        return withdrawal;
    }

    /**
     * 设置类型
     */
    public void setType(String type) {
        // Only stores the value, and type stays "0" until this is called.
        this.type = type;
    }

    @Override
    public void loadPage(int page, int pageSize) {
        // Page success and page failure go only to the base paging callbacks, and no error text is
        // published here.
        api.getCardList(page, pageSize, type, new ResultCallback<CardListBean.DataDTO>() {
            @Override
            public void onSuccess(CardListBean.DataDTO data) {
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
     * 获取提现信息
     */
    public void loadWithdrawal(String startName, String endName, String recordId) {
        // The three arguments are passed on unchanged in the order startName, endName, recordId.
        // This request does not depend on the paging state.
        api.getWithdrawalByLocation(startName, endName, recordId, new ResultCallback<UserWithdrawalBean>() {
            @Override
            public void onSuccess(UserWithdrawalBean data) {
                withdrawal.setValue(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                // Unlike page failures, this error goes to setError, and withdrawal keeps its
                // last value.
                setError(errorMsg);
            }
        });
    }
}
