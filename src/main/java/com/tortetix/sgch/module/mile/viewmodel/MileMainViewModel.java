/*
 * Holds two kinds of state: a paged list loaded by loadPage, and a summary loaded by loadSum and
 * exposed as LiveData. Both go through the repository with callbacks that forward results to the
 * paging base class or to sumData.
 */
package com.tortetix.sgch.module.mile.viewmodel;

import repository.MileMainRepository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BasePagingViewModel;
import com.tortetix.sgch.module.mile.bean.MileSumBean;

import java.util.ArrayList;

import callback.ResultCallback;

public class MileMainViewModel extends BasePagingViewModel<Object> {

    public final MileMainRepository repository = new MileMainRepository();

    /**
     * Written with setValue, so loadSum's callback must run on the main thread or LiveData throws.
     */
    public final MutableLiveData<MileSumBean.DataDTO> sumData = new MutableLiveData<>();

    public MileMainViewModel() {
    }

    @Override
    public void loadPage(int page, int size) {
        repository.fetchPage(page, size, new ResultCallback() {

            @SuppressWarnings("unchecked")
            public void onPageLoaded(String data) {
                onLoadSuccess(page, page, -1, new ArrayList<>());
            }

            @Override
            public void onFailure(String info) {
                onLoadFailed(page);
            }

            @Override
            public void onSuccess(Object data) {
                // The cast narrows the result to the String that onPageLoaded takes; a non-String
                // result throws ClassCastException.
                onPageLoaded((String) data);
            }
        });
    }

    public void loadSum() {
        // Both callback paths call hideLoading, so the indicator clears on success and on failure.
        showLoading();
        repository.fetchSum(new ResultCallback() {

            public void onSumLoaded(MileSumBean.DataDTO data) {
                hideLoading();
                sumData.setValue(data);
            }

            @Override
            public void onFailure(String info) {
                hideLoading();
            }

            @Override
            public void onSuccess(Object data) {
                // A result that is not a MileSumBean.DataDTO throws here, before hideLoading runs.
                onSumLoaded((MileSumBean.DataDTO) data);
            }
        });
    }

    /**
     * Exposes sumData as read-only LiveData so observers cannot set values.
     */
    public LiveData<MileSumBean.DataDTO> getSumData() {
        return sumData;
    }

}
