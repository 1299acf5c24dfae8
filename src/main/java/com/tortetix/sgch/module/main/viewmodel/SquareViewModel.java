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
 * Paged list of subscribed stations, plus the same one-off station requests as the other square
 * and road models.
 */
public class SquareViewModel extends BasePagingViewModel<SubscribeStationListBean.DataDTO.RecordsDTO> {
    
    private final StationApi repository = new StationApi();
    private final MutableLiveData<Object> subscribeData = new MutableLiveData<>();
    private final MutableLiveData<String> subscribeErrorData = new MutableLiveData<>();
    private final MutableLiveData<Object> weatherData = new MutableLiveData<>();
    private final MutableLiveData<Object> applyStationData = new MutableLiveData<>();
    private final MutableLiveData<String> applyErrorData = new MutableLiveData<>();
    
    private final MutableLiveData<Object> postApplyData = new MutableLiveData<>();
    private final MutableLiveData<String> postErrorData = new MutableLiveData<>();
    public LiveData<String> getPostErrorData() {
        return postErrorData;
    }
    
    public LiveData<Object> getPostApplyData() {
        return postApplyData;
    }
    public LiveData<Object> getWeatherData() {
        return weatherData;
    }
    /**
     * Failure sets null, so observers cannot tell a failed weather request from a success with no
     * data.
     */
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
    
    public LiveData<Object> getSubscribeData() {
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
     * The subscribe outcome is split across two LiveData. Both keep their last value, so an
     * observer attached later sees the previous result.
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
    
    /**
     * page and pageSize go straight to the request. The requested page is handed back with every
     * outcome, next to the server's own current page.
     */
    @Override
    public void loadPage(int page, int pageSize) {
        repository.getSubscribeStationList(page, pageSize, new ResultCallback<SubscribeStationListBean.DataDTO>() {
            @Override
            public void onSuccess(SubscribeStationListBean.DataDTO data) {
                // A null body is treated as an empty last page. Asking for page 3 and getting null
                // reports onPageLoaded(3, 3, 1, []): current equals the request, one page in
                // total, no records.
                if (data != null) {
                    onPageLoaded(page, data.getCurrent(), data.getPages(),data.getRecords());
                } else {
                    onPageLoaded(page, page, 1, new ArrayList<>());
                }
            }
            
            @Override
            public void onFailure(String message) {
                // The message is dropped; only the failed page number reaches the base class.
                onPageLoadFailed(page);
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
    
    public LiveData<Object> getApplyStationData() {
        return applyStationData;
    }
    
    public LiveData<String> getApplyErrorData() {
        return applyErrorData;
    }
}
