/*
 * Loads circle records page by page for a value chosen through setPage, and toggles a favorite,
 * exposing the toggle result or its error message as LiveData. Paging runs through
 * BasePagingViewModel: loadPage forwards to getCircleList and reports back with onLoadSuccess or
 * onLoadFailed.
 */
package com.tortetix.sgch.module.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BasePagingViewModel;
import com.tortetix.sgch.module.main.bean.CircleFavorBean;
import com.tortetix.sgch.module.main.bean.CircleListBean;

import app.main.api.CircleApi;

import callback.ResultCallback;

public class StationCircleViewModel extends BasePagingViewModel<CircleListBean.DataDTO.RecordsDTO> {

    private final CircleApi repository = new CircleApi();
    private final MutableLiveData<Object> favorData = new MutableLiveData<>();
    private final MutableLiveData<String> favorErrorData = new MutableLiveData<>();
    
    /**
     * Not the page number: it is the first argument of getCircleList and starts at 0. It keeps
     * that value until setPage is called, so setPage must come before any loadPage that needs
     * another value.
     */
    private int page;
    
    public void setPage(int page) {
        this.page = page;
    }
    
    public LiveData<String> getFavorErrorData() {
        return favorErrorData;
    }
    
    public LiveData<Object> getFavorData() {
        return favorData;
    }
    
    @Override
    public void loadPage(int pageNum, int pageSize) {
        repository.getCircleList(page,pageNum, pageSize, new ResultCallback<CircleListBean.DataDTO>() {
            @Override
            public void onSuccess(CircleListBean.DataDTO data) {
                onLoadSuccess(pageNum, data.getPages(), data.getTotal(), data.getRecords());
            }
            
            @Override
            public void onFailure(String message) {
                onLoadFailed(pageNum);
            }
        });
    }
    
    public void fetchCircleFavor(String targetId,int type,String postId,String userId) {
        repository.toggleFavor(targetId,type,postId,userId, new ResultCallback<CircleFavorBean>() {
            @Override
            public void onSuccess(CircleFavorBean data) {
                // favorData is typed Object, so observers must cast back to CircleFavorBean.
                favorData.setValue(data);
            }
            
            @Override
            public void onFailure(String message) {
                favorErrorData.setValue(message);
            }
        });
    }
}
