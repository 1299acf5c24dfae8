/*
 * Looks up a waybill's tracking route through WaybillApi and publishes the JSON result as LiveData
 * for observers. Any failure becomes a fixed no-route error set on the base view model.
 */
package com.tortetix.sgch.module.logistics.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tortetix.sgch.module.base.mvvm.BaseViewModel;

import org.json.JSONObject;

import callback.ResultCallback;

import app.waybill.WaybillApi;

public class LogisticsViewModel extends BaseViewModel {
    public final WaybillApi trackingApi = new WaybillApi();
    public final MutableLiveData<JSONObject> logisticsData = new MutableLiveData<>();

    public LiveData<JSONObject> getLogisticsData() {
        return logisticsData;
    }

    public void queryLogistics(String nu_com, String nu_expressno) {
        trackingApi.queryWaybill(nu_com, nu_expressno, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // LiveData.setValue must run on the main thread, so this relies on the callback
                // arriving there. A result that is not a JSONObject throws ClassCastException
                // here.
                logisticsData.setValue((JSONObject) data);
            }

            @Override
            public void onFailure(String error) {
                setError("暂无轨迹路线");
            }
        });
    }
}
