/*
 * Offers the same four request streams as the road view models (station weather, apply-authority
 * check, authority application and subscription) but sends every request through a StationAuthApi.
 * Each fetch method gives the repository an anonymous ResultCallback that writes the outcome into
 * a private MutableLiveData, which a getter exposes read-only. Success and failure land in
 * separate streams, except for weather, where failure posts null. Calls are independent, and the
 * response of a kind that arrives last is the one observers keep.
 */
package com.tortetix.sgch.module.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.main.bean.ApplyStationCirclePostBean;
import com.tortetix.sgch.module.main.bean.PostApplyStationCircleBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationBean;
import com.tortetix.sgch.module.main.bean.WeatherBean;

import app.main.api.StationAuthApi;

import callback.ResultCallback;

public class SquareSubscribeViewModel extends BaseViewModel {
    /**
     * One StationAuthApi for the life of the view model; all four fetches go through it, so
     * swapping it changes every request this class makes.
     */
    private final StationAuthApi repository = new StationAuthApi();

    
    private final MutableLiveData<SubscribeStationBean> subscribeData = new MutableLiveData<>();
    private final MutableLiveData<String> subscribeErrorData = new MutableLiveData<>();
    private final MutableLiveData<WeatherBean.DataDTO> weatherData = new MutableLiveData<>();
    
    private final MutableLiveData<ApplyStationCirclePostBean.DataDTO> applyStationData = new MutableLiveData<>();
    private final MutableLiveData<String> applyErrorData = new MutableLiveData<>();
    
    private final MutableLiveData<PostApplyStationCircleBean> postApplyData = new MutableLiveData<>();
    private final MutableLiveData<String> postErrorData = new MutableLiveData<>();
    
    /**
     * The answer to the apply-authority check lands in applyStationData. A failure leaves that
     * value as it was and only posts the message to applyErrorData.
     */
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
    
    public LiveData<PostApplyStationCircleBean> getPostApplyData() {
        return postApplyData;
    }
    
    public LiveData<String> getPostErrorData() {
        return postErrorData;
    }

    
    /**
     * fetchPostApply submits the application, while fetchApplyStation only queries. Their results
     * and errors stay in separate streams, so a view can tell the two apart.
     */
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
                // A failed weather request clears the value to null and posts no message.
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
    

    /**
     * type is forwarded untouched to subscribeStation, and setValue here requires the callback to
     * run on the main thread.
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
