/*
 * Pages through the station subscription list and also exposes single-request streams for weather,
 * subscription, the apply-authority check and the authority application, all sent through a
 * StationApi. loadPage overrides the hook of BasePagingViewModel. It forwards page and pageSize to
 * getSubscribeStationList and reports the outcome back through onLoadSuccess or onLoadFailed. The
 * other fetch methods do not touch paging state. Each writes its result into its own
 * MutableLiveData, exposed read-only by a getter: weather failures post null, and the others post
 * a message to an error stream.
 */
package com.tortetix.sgch.module.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BasePagingViewModel;
import com.tortetix.sgch.module.main.bean.ApplyStationCirclePostBean;
import com.tortetix.sgch.module.main.bean.PostApplyStationCircleBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationListBean;
import com.tortetix.sgch.module.main.bean.WeatherBean;

import java.util.ArrayList;

import app.main.api.StationApi;

import callback.ResultCallback;

/**
 * The type argument is the record type of one page, so the records passed to onLoadSuccess must be
 * SubscribeStationListBean.DataDTO.RecordsDTO items.
 */
public class SquareViewModel extends BasePagingViewModel<SubscribeStationListBean.DataDTO.RecordsDTO> {
    
    private final StationApi repository = new StationApi();
    private final MutableLiveData<SubscribeStationBean> subscribeData = new MutableLiveData<>();
    private final MutableLiveData<String> subscribeErrorData = new MutableLiveData<>();
    private final MutableLiveData<WeatherBean.DataDTO> weatherData = new MutableLiveData<>();
    private final MutableLiveData<ApplyStationCirclePostBean.DataDTO> applyStationData = new MutableLiveData<>();
    private final MutableLiveData<String> applyErrorData = new MutableLiveData<>();
    
    private final MutableLiveData<PostApplyStationCircleBean> postApplyData = new MutableLiveData<>();
    private final MutableLiveData<String> postErrorData = new MutableLiveData<>();
    public LiveData<String> getPostErrorData() {
        return postErrorData;
    }
    
    public LiveData<PostApplyStationCircleBean> getPostApplyData() {
        return postApplyData;
    }
    public LiveData<WeatherBean.DataDTO> getWeatherData() {
        return weatherData;
    }
    public void fetchWeather(String stationCode) {
        repository.getStationWeather(stationCode, new ResultCallback<WeatherBean.DataDTO>() {
            @Override
            public void onSuccess(WeatherBean.DataDTO data) {
                weatherData.setValue(data);
            }
            
            @Override
            public void onFailure(String message) {
                weatherData.setValue(null);
            }
        });
    }
    
    
    public LiveData<String> getSubscribeErrorData() {
        return subscribeErrorData;
    }
    
    public LiveData<SubscribeStationBean> getSubscribeData() {
        return subscribeData;
    }
    public void fetchPostApply(int stationId) {
        repository.applyForAuthority(stationId, new ResultCallback<PostApplyStationCircleBean>() {
            @Override
            public void onSuccess(PostApplyStationCircleBean data) {
                postApplyData.setValue(data);
            }
            
            @Override
            public void onFailure(String message) {
                postErrorData.setValue(message);
            }
        });
    }
    /**
     * Subscription outcomes are independent of paging, so a subscribe here does not by itself
     * reload or change the loaded station list.
     */
    public void fetchSubscribe(int stationId,int type) {
        repository.subscribeStation(stationId,type, new ResultCallback<SubscribeStationBean>() {
            @Override
            public void onSuccess(SubscribeStationBean data) {
                subscribeData.setValue(data);
            }
            
            @Override
            public void onFailure(String message) {
                subscribeErrorData.setValue(message);
            }
        });
    }
    
    @Override
    public void loadPage(int page, int pageSize) {
        repository.getSubscribeStationList(page, pageSize, new ResultCallback<SubscribeStationListBean.DataDTO>() {
            @Override
            public void onSuccess(SubscribeStationListBean.DataDTO data) {
                // A null body is treated as an empty last page. Asking for page 3 and getting null
                // reports onLoadSuccess(3, 1, 0, []): one page in total, no records.
                if (data != null) {
                    // getPages and getTotal are taken from the response as they are, with no check
                    // here against page or pageSize.
                    onLoadSuccess(page, data.getPages(), data.getTotal(), data.getRecords());
                } else {
                    onLoadSuccess(page, 1, 0, new ArrayList<>());
                }
            }
            
            @Override
            public void onFailure(String message) {
                // Only the page number is reported; the failure message does not reach the base
                // class.
                onLoadFailed(page);
            }
        });
    }
    
    public void fetchApplyStation(int stationId) {
        repository.getApplyAuthority(stationId, new ResultCallback<ApplyStationCirclePostBean.DataDTO>() {
            @Override
            public void onSuccess(ApplyStationCirclePostBean.DataDTO data) {
                applyStationData.setValue(data);
            }
            
            @Override
            public void onFailure(String message) {
                applyErrorData.setValue(message);
            }
        });
    }
    
    public LiveData<ApplyStationCirclePostBean.DataDTO> getApplyStationData() {
        return applyStationData;
    }
    
    public LiveData<String> getApplyErrorData() {
        return applyErrorData;
    }
}
