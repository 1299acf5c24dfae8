/*
 * Holds two separate weather values and two separate subscription results, plus one
 * apply-authority result, one application result and two lists, all fetched through MainApi. For
 * weather and subscription the caller passes an int kind. The callback captures it and uses it to
 * pick the target LiveData when the response arrives: 0 selects the primary stream and every other
 * value the secondary one. Errors are not split by kind, and each request family has at most one
 * error stream. Weather and the location list report failure by posting null, and the station list
 * ignores failures entirely.
 */
package com.tortetix.sgch.module.main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.main.bean.ApplyStationCirclePostBean;
import com.tortetix.sgch.module.main.bean.PostApplyStationCircleBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationBean;
import com.tortetix.sgch.module.main.bean.WeatherBean;

import java.util.List;

import app.main.api.MainApi;

import callback.ResultCallback;

public class RoadFragmentViewModel extends BaseViewModel {
    private final MainApi repository = new MainApi();
    private final MutableLiveData<WeatherBean.DataDTO> weatherPrimaryData = new MutableLiveData<>();
    private final MutableLiveData<WeatherBean.DataDTO> weatherSecondaryData = new MutableLiveData<>();
    private final MutableLiveData<ApplyStationCirclePostBean.DataDTO> applyStationData = new MutableLiveData<>();
    private final MutableLiveData<String> applyErrorData = new MutableLiveData<>();
    
    private final MutableLiveData<PostApplyStationCircleBean> postApplyData = new MutableLiveData<>();
    private final MutableLiveData<String> postErrorData = new MutableLiveData<>();
    
    private final MutableLiveData<SubscribeStationBean> subscribeData = new MutableLiveData<>();
    private final MutableLiveData<SubscribeStationBean> subscribeAlternateData = new MutableLiveData<>();
    private final MutableLiveData<String> subscribeErrorData = new MutableLiveData<>();
    
    /**
     * Raw List type: the element type is not checked here, so observers cast the elements
     * themselves, and the same holds for stationListData.
     */
    private final MutableLiveData<List> locationListData = new MutableLiveData<>();
    
    private final MutableLiveData<List> stationListData = new MutableLiveData<>();
    public LiveData<SubscribeStationBean> getSubscribeData() {
        return subscribeData;
    }
    
    public LiveData<SubscribeStationBean> getSubscribeAlternateData() {
        return subscribeAlternateData;
    }
    
    public LiveData<String> getSubscribeErrorData() {
        return subscribeErrorData;
    }
    public LiveData<WeatherBean.DataDTO> getWeatherPrimaryData() {
        return weatherPrimaryData;
    }
    
    public LiveData<WeatherBean.DataDTO> getWeatherSecondaryData() {
        return weatherSecondaryData;
    }
    /**
     * Routing example: fetchWeather(0, code) updates only weatherPrimaryData, while
     * fetchWeather(1, code) or fetchWeather(-1, code) update only weatherSecondaryData. On failure
     * the chosen stream gets null and the other keeps its value.
     */
    public void fetchWeather(int kind, String stationCode) {
        repository.getStationWeather(stationCode, new ResultCallback<WeatherBean.DataDTO>() {
            @Override
            public void onSuccess(WeatherBean.DataDTO data) {
                if (kind == 0) weatherPrimaryData.setValue(data);
                else weatherSecondaryData.setValue(data);
            }
            
            @Override
            public void onFailure(String message) {
                if (kind == 0) weatherPrimaryData.setValue(null);
                else weatherSecondaryData.setValue(null);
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
     * kind routes success as in fetchWeather, but both kinds share subscribeErrorData, so an error
     * message alone does not tell which of the two subscriptions failed.
     */
    public void fetchSubscribe(int kind, int stationId,int type) {
        repository.subscribeStation(stationId,type, new ResultCallback<SubscribeStationBean>() {
            @Override
            public void onSuccess(SubscribeStationBean data) {
                if (kind == 0) subscribeData.setValue(data);
                else subscribeAlternateData.setValue(data);
            }
            
            @Override
            public void onFailure(String message) {
                subscribeErrorData.setValue(message);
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
    
    public LiveData<PostApplyStationCircleBean> getPostApplyData() {
        return postApplyData;
    }
    
    public LiveData<String> getPostErrorData() {
        return postErrorData;
    }
    public LiveData<List> getStationListData() {
        return stationListData;
    }
    /**
     * param is forwarded to getMenuList as is. On failure nothing is posted, so stationListData
     * keeps its previous list and observers are not notified.
     */
    public void fetchStationList(String param) {
        repository.getMenuList(param, new ResultCallback<List>() {
            @Override
            public void onSuccess(List data) {
                stationListData.setValue(data);
            }
            
            @Override
            public void onFailure(String message) {
            }
        });
    }
    
    public LiveData<List> getLocationListData() {
        return locationListData;
    }
    /**
     * Coordinates go to getMainNotice in longitude, latitude order; both are double, so swapped
     * arguments at a call site would still compile.
     */
    public void fetchLocationList(double longitude, double latitude) {
        repository.getMainNotice(longitude, latitude, new ResultCallback<List>() {
            @Override
            public void onSuccess(List data) {
                locationListData.setValue(data);
            }
            
            @Override
            public void onFailure(String message) {
                // Unlike fetchStationList, a failure here posts null, so observers of the location
                // list must handle null as well as a list.
                locationListData.setValue(null);
            }
        });
    }
}
