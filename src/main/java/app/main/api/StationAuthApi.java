/*
 * Handles station group posting permission, station weather and station subscription requests over
 * the inherited get and post helpers. Each method builds a parameter map, sends it with the "v1"
 * argument and passes an anonymous ResultCallback. That callback's onSuccess casts the raw body to
 * String for handleResponse, which parses with a new Gson instance and calls one of the caller's
 * onSuccess or onFailure. Success means the code string "P00000", except for weather, which needs
 * an integer code of 200.
 */
package app.main.api;

import com.google.gson.Gson;
import com.tortetix.sgch.module.main.bean.ApplyStationCirclePostBean;
import com.tortetix.sgch.module.main.bean.PostApplyStationCircleBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationBean;
import com.tortetix.sgch.module.main.bean.WeatherBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.BaseApi;
import callback.ResultCallback;
import app.net.ApiUrls;
import app.util2.TextHelper;

public class StationAuthApi extends BaseApi {

    /**
     * Success delivers bean.getData() for the station sent as eTollStationId. Any other reply,
     * including an empty body that Gson parses to null, gives onFailure(null).
     */
    public void getApplyAuthority(int stationId, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("eTollStationId", stationId);
        get(ApiUrls.socialGroupInfo, null, param, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                ApplyStationCirclePostBean bean = new Gson().fromJson(response, ApplyStationCirclePostBean.class);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    callback.onSuccess(bean.getData());
                } else {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onSuccess(Object result) {
                // Assumes the helper delivers the body as a String; any other type would throw
                // ClassCastException here.
                handleResponse((String) result);
            }
        });
    }

    public void getStationWeather(String code, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("code", code);
        get(ApiUrls.TollGateUrls.weatherInfo, null, param, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                WeatherBean bean = new Gson().fromJson(response, WeatherBean.class);
                // Only the first entry reaches the caller: a three-entry list delivers
                // data.get(0). A null or empty list, or a code other than 200, is a failure with
                // no message.
                if (bean != null && bean.getCode() == 200) {
                    List<WeatherBean.DataDTO> data = bean.getData();
                    if (data != null && !data.isEmpty()) {
                        callback.onSuccess(data.get(0));
                    } else {
                        callback.onFailure(null);
                    }
                } else {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onSuccess(Object result) {
                handleResponse((String) result);
            }
        });
    }

    /**
     * Success delivers the whole PostApplyStationCircleBean rather than its data.
     */
    public void applyForAuthority(int stationId, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("eTollStationId", stationId);
        post(ApiUrls.applyForPostMessage, null, param, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                PostApplyStationCircleBean bean = new Gson().fromJson(response, PostApplyStationCircleBean.class);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    callback.onSuccess(bean);
                } else {
                    // The failure text is the server message, or an empty string when no bean was
                    // parsed, passed through TextHelper.trimOrEmpty.
                    callback.onFailure(TextHelper.trimOrEmpty(bean != null ? bean.getMsg() : ""));
                }
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onSuccess(Object result) {
                handleResponse((String) result);
            }
        });
    }

    /**
     * delFlag is sent unchanged. Failures forward a non-blank server message, and otherwise call
     * onFailure(null), so callers must handle a null message.
     */
    public void subscribeStation(int orgId, int delFlag, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("orgId", orgId);
        param.put("delFlag", delFlag);
        post(ApiUrls.focusOnToll, null, param, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                SubscribeStationBean bean = new Gson().fromJson(response, SubscribeStationBean.class);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    callback.onSuccess(bean);
                } else if (bean != null && !TextHelper.isBlank(bean.getMsg())) {
                    callback.onFailure(bean.getMsg());
                } else {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onSuccess(Object result) {
                handleResponse((String) result);
            }
        });
    }
}
