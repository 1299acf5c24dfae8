/*
 * Issues station requests over the inherited get and post helpers with the "v1" argument: weather,
 * group posting permission, subscribed-station paging, applying for permission and subscribing.
 * Every method hands the helper an anonymous ResultCallback. Its onSuccess casts the raw body to
 * String and calls handleResponse, which parses with a new Gson instance and reports one outcome
 * to the caller, while its onFailure forwards the transport message unchanged. Success is the code
 * string "P00000" everywhere except weather, which checks a numeric 200.
 */
package app.main.api;

import com.google.gson.Gson;
import com.tortetix.sgch.module.main.bean.ApplyStationCirclePostBean;
import com.tortetix.sgch.module.main.bean.PostApplyStationCircleBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationListBean;
import com.tortetix.sgch.module.main.bean.WeatherBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.BaseApi;
import callback.ResultCallback;
import app.net.ApiUrls;
import app.util2.TextHelper;

public class StationApi extends BaseApi {

    public void getStationWeather(String code, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("code", code);
        get(ApiUrls.TollGateUrls.weatherInfo, null, param, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                // Gson returns null for an empty body, which the null check routes to
                // onFailure(null), while a malformed body throws from fromJson instead. When the
                // code is 200, only the first entry of a non-empty data list is delivered.
                WeatherBean bean = new Gson().fromJson(response, WeatherBean.class);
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
                // Assumes the helper delivers the body as a String; any other type would throw
                // ClassCastException here.
                handleResponse((String) result);
            }
        });
    }

    /**
     * Queries the posting permission for the station sent as eTollStationId. Success delivers
     * bean.getData(); every other reply gives onFailure(null), dropping the server message.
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
                handleResponse((String) result);
            }
        });
    }

    /**
     * Pages through the user's subscribed stations using currentPage and size. Success requires a
     * "P00000" code and at least one record, and it delivers bean.getData() rather than the bean.
     */
    public void getSubscribeStationList(int page, int size, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("currentPage", page);
        param.put("size", size);
        get(ApiUrls.userTollList, null, param, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                SubscribeStationListBean bean = new Gson().fromJson(response, SubscribeStationListBean.class);
                if (bean != null && "P00000".equals(bean.getCode()) && bean.getData() != null
                        && bean.getData().getRecords() != null && !bean.getData().getRecords().isEmpty()) {
                    callback.onSuccess(bean.getData());
                } else {
                    // An unsuccessful reply or an empty page is reported through onSuccess(null),
                    // not onFailure, so callers must null-check the result. For example, asking
                    // for page 4 when only three pages exist yields onSuccess(null). Only a
                    // transport error reaches onFailure.
                    callback.onSuccess(null);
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

    public void applyForAuthority(int stationId, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("eTollStationId", stationId);
        // Posts the application for the station given as eTollStationId; success delivers the
        // whole bean.
        post(ApiUrls.applyForPostMessage, null, param, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                PostApplyStationCircleBean bean = new Gson().fromJson(response, PostApplyStationCircleBean.class);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    callback.onSuccess(bean);
                } else {
                    // The failure text is the server message, or an empty string when nothing was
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
     * delFlag is sent unchanged. A non-blank server message is forwarded on failure, while a
     * missing bean or a blank message gives onFailure(null).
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
