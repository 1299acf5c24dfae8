/*
 * Backs the main screen with one AppDataApi instance and sixteen LiveData streams, a data stream
 * and a String error stream for each of eight request methods. Each load method sends one request,
 * sends success to its data stream and the failure message to its error stream, so a failure
 * leaves the last data value in place. Four more methods forward popup, device, download-source
 * and event reports with no callback, so nothing here learns whether they succeeded. No call order
 * is needed; setValue allows only the main thread.
 */
package com.tortetix.sgch.module.main.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;
import com.tortetix.sgch.module.main.bean.ADDialogBean;
import com.tortetix.sgch.module.main.bean.AppVersionBean;
import com.tortetix.sgch.module.road.bean.StationBean;

import java.util.List;

import app.main.api.AppDataApi;

import callback.ResultCallback;

public class MainNewViewModel extends BaseViewModel {

    private final AppDataApi repository = new AppDataApi();
    private final MutableLiveData<StationBean> stationData = new MutableLiveData<>();
    private final MutableLiveData<String> stationError = new MutableLiveData<>();
    private final MutableLiveData<List<?>> newsList = new MutableLiveData<>();
    private final MutableLiveData<String> newsListError = new MutableLiveData<>();
    private final MutableLiveData<List<?>> cultureList = new MutableLiveData<>();
    private final MutableLiveData<String> cultureListError = new MutableLiveData<>();
    private final MutableLiveData<List<?>> routeList = new MutableLiveData<>();
    private final MutableLiveData<String> routeListError = new MutableLiveData<>();
    private final MutableLiveData<List<?>> scenicList = new MutableLiveData<>();
    private final MutableLiveData<String> scenicListError = new MutableLiveData<>();
    /**
     * Holds only the DataDTO part of the version response, set by loadAppVersion.
     */
    private final MutableLiveData<AppVersionBean.DataDTO> appVersionData = new MutableLiveData<>();
    private final MutableLiveData<String> appVersionError = new MutableLiveData<>();
    private final MutableLiveData<ADDialogBean.DataDTO> adDialogData = new MutableLiveData<>();
    private final MutableLiveData<String> adDialogError = new MutableLiveData<>();

    private final MutableLiveData<List<?>> roadList = new MutableLiveData<>();
    private final MutableLiveData<String> roadListError = new MutableLiveData<>();

    public LiveData<ADDialogBean.DataDTO> getAdDialogLiveData() {
        return adDialogData;
    }

    public LiveData<String> getAdDialogErrorLiveData() {
        return adDialogError;
    }


    public LiveData<AppVersionBean.DataDTO> getAppVersionLiveData() {
        return appVersionData;
    }

    public LiveData<String> getAppVersionErrorLiveData() {
        return appVersionError;
    }

    public LiveData<List<?>> getScenicListLiveData() {
        return scenicList;
    }

    public LiveData<String> getScenicListErrorLiveData() {
        return scenicListError;
    }

    public LiveData<List<?>> getRouteListLiveData() {
        return routeList;
    }

    public LiveData<String> getRouteListErrorLiveData() {
        return routeListError;
    }

    public LiveData<List<?>> getCultureListLiveData() {
        return cultureList;
    }

    public LiveData<String> getCultureListErrorLiveData() {
        return cultureListError;
    }

    public LiveData<List<?>> getNewsListLiveData() {
        return newsList;
    }

    public LiveData<String> getNewsListErrorLiveData() {
        return newsListError;
    }

    public LiveData<StationBean> getStationLiveData() {
        return stationData;
    }

    public LiveData<String> getStationErrorLiveData() {
        return stationError;
    }


    public LiveData<List<?>> getRoadListLiveData() {
        return roadList;
    }

    public LiveData<String> getRoadListErrorLiveData() {
        return roadListError;
    }

    /**
     * Records a shown popup, keyed by popupId and device, through recordPopupShown; nothing is
     * published back.
     */
    public void submitFeedback(String popupId, String device) {
        repository.recordPopupShown(popupId, device);
    }

    /**
     * The Context goes straight to reportDeviceInfo, and this class keeps no reference to it.
     */
    public void initLocation(Context context) {
        repository.reportDeviceInfo(context);
    }

    /**
     * The arguments reach reportDownloadSource in the same order, longitude before latitude. Both
     * are double, so swapped coordinates at a call site would still compile.
     */
    public void reportTrip(double lng, double lat, String tourismItemId, String tags, String startPoint) {
        repository.reportDownloadSource(lng, lat, tourismItemId, tags, startPoint);
    }

    /**
     * Here address and positionId come first and longitude comes before latitude, the order
     * reportEvent receives them in.
     */
    public void reportPosition(String address, String positionId, double lng, double lat) {
        repository.reportEvent(address, positionId, lng, lat);
    }

    public void loadAdDialog(String clientType, String locationType) {
        repository.loadAdDialog(clientType, locationType, new ResultCallback<ADDialogBean.DataDTO>() {
            @Override
            public void onSuccess(ADDialogBean.DataDTO result) {
                // Only the DataDTO part of the ad-dialog response is published, and a null result
                // reaches observers as null.
                adDialogData.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                // A failure does not clear adDialogData, so an earlier dialog payload can still be
                // observed after it.
                adDialogError.setValue(msg);
            }
        });
    }

    public void loadAppVersion(String clientType) {
        repository.loadLatestVersion(new ResultCallback<AppVersionBean.DataDTO>() {
            @Override
            public void onSuccess(AppVersionBean.DataDTO result) {
                appVersionData.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                appVersionError.setValue(msg);
            }
        });
    }

    public void loadScenicList() {
        // Observers of getScenicListLiveData receive the road-condition list that this request
        // returns.
        repository.loadRoadCondition(new ResultCallback<List<?>>() {
            @Override
            public void onSuccess(List<?> result) {
                scenicList.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                scenicListError.setValue(msg);
            }
        });
    }

    public void loadRouteList(String deviceType) {
        // deviceType selects the dialog configuration list, which is published to routeList.
        repository.loadDialogConfigs(deviceType, new ResultCallback<List<?>>() {
            @Override
            public void onSuccess(List<?> result) {
                routeList.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                routeListError.setValue(msg);
            }
        });
    }

    public void loadCultureList() {
        // The hub-interchange list feeds cultureList and its error stream.
        repository.loadHubInterchanges(new ResultCallback<List<?>>() {
            @Override
            public void onSuccess(List<?> result) {
                cultureList.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                cultureListError.setValue(msg);
            }
        });
    }

    public void loadNewsList() {
        // The service-area list feeds newsList, so the news-list getters expose service areas.
        repository.loadServiceAreas(new ResultCallback<List<?>>() {
            @Override
            public void onSuccess(List<?> result) {
                newsList.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                newsListError.setValue(msg);
            }
        });
    }

    public void loadStation() {
        // StationBean arrives whole here, unlike loadRoadList, which receives stations one page at
        // a time as a List.
        repository.loadStations(new ResultCallback<StationBean>() {
            @Override
            public void onSuccess(StationBean result) {
                stationData.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                stationError.setValue(msg);
            }
        });
    }


    public void loadRoadList(int page, int pageSize) {
        // page and pageSize go straight to loadStationsPage, and each success replaces roadList
        // with that page alone, so a view that loads more must merge the pages itself.
        repository.loadStationsPage(page, pageSize, new ResultCallback<List<?>>() {
            @Override
            public void onSuccess(List<?> result) {
                roadList.setValue(result);
            }

            @Override
            public void onFailure(String msg) {
                roadListError.setValue(msg);
            }
        });
    }
}
