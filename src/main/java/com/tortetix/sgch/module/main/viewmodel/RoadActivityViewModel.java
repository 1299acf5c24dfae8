/*
 * Connects a screen to four MainApi requests: weather for a station code, the apply-authority
 * check, the application for authority and a station subscription. Each fetch method passes the
 * repository an anonymous ResultCallback whose handlers write into a private MutableLiveData. The
 * getters return that same object typed as LiveData, so views can observe it but not post to it.
 * Weather failures clear the weather value to null, while the other three requests send failure
 * messages to their own error streams. The requests do not depend on each other, and the response
 * of a kind that arrives last is the value observers keep.
 */
package com.tortetix.sgch.module.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.main.bean.ApplyStationCirclePostBean;
import com.tortetix.sgch.module.main.bean.PostApplyStationCircleBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationBean;
import com.tortetix.sgch.module.main.bean.WeatherBean;

import app.main.api.MainApi;

import callback.ResultCallback;

public class RoadActivityViewModel extends BaseViewModel {
    /**
     * One repository per view model, shared by all four fetch methods and living as long as the
     * view model does.
     */
    private final MainApi repository = new MainApi();
    /**
     * Each LiveData holds the bean type its fetch stores.
     */
    private final MutableLiveData<WeatherBean.DataDTO> weatherData = new MutableLiveData<>();
    private final MutableLiveData<ApplyStationCirclePostBean.DataDTO> applyStationData = new MutableLiveData<>();
    /**
     * Error streams hold only the message string; nothing records which station the failed request
     * was for.
     */
    private final MutableLiveData<String> applyErrorData = new MutableLiveData<>();
    private final MutableLiveData<PostApplyStationCircleBean> postApplyData = new MutableLiveData<>();
    private final MutableLiveData<String> postErrorData = new MutableLiveData<>();
    private final MutableLiveData<SubscribeStationBean> subscribeData = new MutableLiveData<>();
    private final MutableLiveData<String> subscribeErrorData = new MutableLiveData<>();
    
    public LiveData<SubscribeStationBean> getSubscribeData() {
        return subscribeData;
    }
    
    public LiveData<String> getSubscribeErrorData() {
        return subscribeErrorData;
    }
    
    public LiveData<WeatherBean.DataDTO> getWeatherData() {
        return weatherData;
    }
    
    public void fetchApplyStation(int stationId) {
        repository.getApplyAuthority(stationId, new ResultCallback<ApplyStationCirclePostBean.DataDTO>() {
            @Override
            public void onSuccess(ApplyStationCirclePostBean.DataDTO data) {
                // setValue is only allowed on the main thread, so this relies on ResultCallback
                // being delivered there. Observers are notified even when the new value equals the
                // old one.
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
    
    public LiveData<PostApplyStationCircleBean> getPostApplyData() {
        return postApplyData;
    }
    
    public LiveData<String> getPostErrorData() {
        return postErrorData;
    }
    
    public void fetchWeather(String stationCode) {
        repository.getStationWeather(stationCode, new ResultCallback<WeatherBean.DataDTO>() {
            @Override
            public void onSuccess(WeatherBean.DataDTO data) {
                weatherData.setValue(data);
            }
            
            @Override
            public void onFailure(String message) {
                // Failure posts null instead of keeping the last weather, so observers must handle
                // null and the previous weather is not kept.
                weatherData.setValue(null);
            }
        });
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
     * stationId and type go to subscribeStation unchanged, and the meaning of type is decided
     * there, not here. A view must observe both subscribeData and subscribeErrorData to see every
     * outcome.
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
}
