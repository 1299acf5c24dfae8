/*
 * Loads the station list for a city through CityApi.getCityList and publishes it in stationList,
 * with the loading indicator shown until the request returns.
 */
package com.tortetix.sgch.module.business.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import business.api.CityApi;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;

import java.util.List;

import callback.ResultCallback;

/**
 * 城市站点 ViewModel
 * 管理城市站点列表获取业务。
 */
public class ThroughStationViewModel extends BaseViewModel {

    public final CityApi api = new CityApi();

    // 站点列表
    public final MutableLiveData<List> stationList = new MutableLiveData<>();

    /**
     * 获取站点列表
     */
    public LiveData<List> getStationList() {
        return stationList;
    }

    /**
     * 加载城市站点列表
     * @param cityId 城市ID
     */
    public void loadStationList(String cityId) {
        showLoading();
        // The List is stored raw, without element typing, so observers must cast its entries
        // themselves.
        api.getCityList(cityId, new ResultCallback<List>() {
            @Override
            public void onSuccess(List list) {
                hideLoading();
                stationList.setValue(list);
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failure only hides the indicator, so stationList keeps its previous list and
                // no error is reported.
                hideLoading();
            }
        });
    }
}
