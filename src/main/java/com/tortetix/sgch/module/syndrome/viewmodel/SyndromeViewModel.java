/*
 * Forwards each request to one SyndromeApi instance and publishes the result in that request's own
 * MutableLiveData, which screens observe through the LiveData getters. Every load method passes an
 * anonymous ResultCallback whose onSuccess writes the returned data. Only the nearby and search
 * requests also publish a failure, as the value true; the other requests drop the error text.
 * submitDetails sends a report and publishes nothing. loadListByType routes the result of one
 * endpoint to the music or traffic stream, chosen by its type string.
 */
package com.tortetix.sgch.module.syndrome.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.syndrome.bean.SyndromeDouYinBean;
import com.tortetix.sgch.module.syndrome.bean.SyndromeRegisterBean;

import java.util.List;

import app.syndrome.SyndromeApi;

import callback.ResultCallback;

/**
 * Each request reports through its own LiveData. setValue must be called on the main thread, so
 * ResultCallback is expected to deliver results there.
 */
public class SyndromeViewModel extends BaseViewModel {
    /**
     * Created together with the view model, this single repository serves every request below.
     */
    public final SyndromeApi repository = new SyndromeApi();

    public final MutableLiveData nearbyList = new MutableLiveData<>();
    /**
     * Set to true only by a failed loadNearby and never reset here, so an observer that attaches
     * later still receives the last true value.
     */
    public final MutableLiveData nearbyFailed = new MutableLiveData<>();
    public final MutableLiveData searchResults = new MutableLiveData<>();
    public final MutableLiveData searchFailed = new MutableLiveData<>();
    /**
     * Written only on a successful registration, so a failed request leaves observers without any
     * update.
     */
    public final MutableLiveData registerResult = new MutableLiveData<>();
    public final MutableLiveData musicList = new MutableLiveData<>();
    public final MutableLiveData trafficList = new MutableLiveData<>();
    public final MutableLiveData douyinResult = new MutableLiveData<>();

    /**
     * Passes all thirteen strings to reportAccompanyInfo in the order given. Both callbacks are
     * empty, so the caller gets no result and no LiveData changes.
     */
    public void submitDetails(String httpRequest,
                              String time,
                              String period,
                              String lat,
                              String lon,
                              String deviceId,
                              String apiKey,
                              String musicData,
                              String p20kResponse,
                              String playResponse,
                              String appName,
                              String channelType,
                              String clickTime) {
        repository.reportAccompanyInfo(httpRequest, time, period, lat, lon, deviceId, apiKey, musicData, p20kResponse, playResponse, appName, channelType, clickTime, new ResultCallback<String>() {

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(String errorMessage) {
            }
        });
    }

    public void register(String oaid, String carrier) {
        repository.registerDevice(oaid, carrier, new ResultCallback<SyndromeRegisterBean>() {
            @Override
            public void onSuccess(SyndromeRegisterBean data) {
                registerResult.setValue(data);
            }

            @Override
            public void onFailure(String errorMessage) {
            }
        });
    }

    /**
     * The same getChannels call serves both lists, and the type string picks the target. For
     * example, "traffic" fills trafficList and leaves musicList as it was. Any other type,
     * including null, still sends the request, but the result goes nowhere.
     */
    public void loadListByType(String type) {
        repository.getChannels(type, new ResultCallback<List>() {
            @Override
            public void onSuccess(List data) {
                if ("music".equals(type)) {
                    musicList.setValue(data);
                } else if ("traffic".equals(type)) {
                    trafficList.setValue(data);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
            }
        });
    }

    public void loadDouyinInfo() {
        repository.getDouYinData(new ResultCallback<SyndromeDouYinBean>() {
            @Override
            public void onSuccess(SyndromeDouYinBean data) {
                douyinResult.setValue(data);
            }

            @Override
            public void onFailure(String errorMessage) {
            }
        });
    }

    /**
     * The getters expose each mutable holder as read-only LiveData, so observers cannot set values
     * through them.
     */
    public LiveData getDouyinResult() {
        return douyinResult;
    }

    public LiveData getNearbyFailed() {
        return nearbyFailed;
    }


    public LiveData getNearbyList() {
        return nearbyList;
    }

    /**
     * On success the list goes to nearbyList. On failure only true is published to nearbyFailed,
     * and any earlier list stays in nearbyList.
     */
    public void loadNearby(String oaid, double lon, double lat) {
        repository.getOnHighSpeedData(oaid, lon, lat, new ResultCallback<List>() {
            @Override
            public void onSuccess(List data) {
                nearbyList.setValue(data);
            }

            @Override
            public void onFailure(String errorMessage) {
                nearbyFailed.setValue(true);
            }
        });
    }

    public LiveData getTrafficList() {
        return trafficList;
    }

    public LiveData getMusicList() {
        return musicList;
    }

    public LiveData getRegisterResult() {
        return registerResult;
    }

    /**
     * A failed search does not clear searchResults, so observers keep the previous list and must
     * watch searchFailed to learn of the error.
     */
    public void searchSyndrome(String channelType, double lon, double lat, String register, int searchMileage) {
        repository.getNewData(channelType, lon, lat, register, searchMileage, new ResultCallback<List>() {
            @Override
            public void onSuccess(List data) {
                searchResults.setValue(data);
            }

            @Override
            public void onFailure(String errorMessage) {
                searchFailed.setValue(true);
            }
        });
    }

    public LiveData getSearchResults() {
        return searchResults;
    }

    public LiveData getSearchFailed() {
        return searchFailed;
    }
}
