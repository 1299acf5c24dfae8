/*
 * Wraps home-screen requests (notices, station weather, group posting permission, subscriptions
 * and menus) over the inherited get and post helpers. Each method fills a parameter map, sends it
 * with the "v1" argument and supplies an anonymous ResultCallback. That callback's onSuccess casts
 * the raw body to String and runs handleResponse, which reports one outcome to the caller; its
 * onFailure forwards the transport message. Five of the six methods parse with JsonParser and a
 * BeanCode, and four of those judge the reply with ResultChecker.isSuccess. Weather checks a
 * numeric code of 200, and getMenuList alone uses Gson with the "P00000" code string.
 */
package app.main.api;

import com.google.gson.Gson;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.main.bean.ApplyStationCirclePostBean;
import com.tortetix.sgch.module.main.bean.MainNoticeBean;
import com.tortetix.sgch.module.main.bean.MenuListBean;
import com.tortetix.sgch.module.main.bean.PostApplyStationCircleBean;
import com.tortetix.sgch.module.main.bean.SubscribeStationBean;
import com.tortetix.sgch.module.main.bean.WeatherBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.BaseApi;
import callback.ResultCallback;
import app.net.ApiUrls;
import app.net.JsonParser;
import app.net.ResultChecker;
import app.util2.TextHelper;

/**
 * 首页模块 API —— 继承 BaseApi，封装通知、天气、站圈申请、订阅、菜单等接口
 */
public class MainApi extends BaseApi {

    /**
     * Sends the coordinates as longitude and latitude, together with a fixed referer entry. On
     * success the caller receives bean.getData(), not the bean itself.
     */
    public void getMainNotice(double lon, double lat, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("referer", "http://203.0.113.1");
        param.put("longitude", lon);
        param.put("latitude", lat);
        get(ApiUrls.announcement, null, param, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                // The cast assumes parseJson returns an object of the requested class for this
                // BeanCode.
                MainNoticeBean bean = (MainNoticeBean) JsonParser.getInstance().parseJson(
                        response, MainNoticeBean.class, BeanCode.MAIN_NOTICE);
                if (ResultChecker.isSuccess(bean)) {
                    callback.onSuccess(bean.getData());
                } else {
                    // When parsing yields no bean the failure message is null; otherwise it is
                    // whatever the bean's getMsg returns.
                    callback.onFailure(bean != null
                            ? bean.getMsg()
                            : null);
                }
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onSuccess(Object result) {
                // Each onSuccess in this class assumes the helper delivers the body as a String;
                // any other type would throw ClassCastException.
                handleResponse((String) result);
            }
        });
    }

    public void getStationWeather(String code, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("code", code);
        get(ApiUrls.TollGateUrls.weatherInfo, null, param, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                WeatherBean bean = (WeatherBean) JsonParser.getInstance().parseJson(
                        response, WeatherBean.class, BeanCode.GET_STATION_WEATHER);
                // Weather replies are judged by an integer code of 200 instead of ResultChecker.
                // Only the first entry of the data list reaches the caller: a list of three
                // entries delivers data.get(0). A null or empty list is a failure with no message.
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
     * Queries the group posting permission for a station, whose id travels under the key
     * eTollStationId. Any unsuccessful reply gives onFailure(null), which drops the server
     * message.
     */
    public void getApplyAuthority(int stationId, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("eTollStationId", stationId);
        get(ApiUrls.socialGroupInfo, null, param, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                ApplyStationCirclePostBean bean = (ApplyStationCirclePostBean) JsonParser.getInstance().parseJson(
                        response, ApplyStationCirclePostBean.class, BeanCode.GET_USER_APPLY_AUTHORITY);
                if (ResultChecker.isSuccess(bean)) {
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

    public void applyForAuthority(int stationId, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("eTollStationId", stationId);
        post(ApiUrls.applyForPostMessage, null, param, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                PostApplyStationCircleBean bean = (PostApplyStationCircleBean) JsonParser.getInstance().parseJson(
                        response, PostApplyStationCircleBean.class, BeanCode.USER_TO_APPLY_AUTHORITY);
                if (ResultChecker.isSuccess(bean)) {
                    // Unlike getApplyAuthority, success here hands over the whole bean rather than
                    // its data.
                    callback.onSuccess(bean);
                } else {
                    // The failure text is the server message, or null when no bean was parsed,
                    // passed through TextHelper.trimOrEmpty before it reaches the caller.
                    callback.onFailure(TextHelper.trimOrEmpty(bean != null ? bean.getMsg() : null));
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
     * delFlag is sent unchanged. Failures fall into two cases: a non-blank server message is
     * forwarded as it is, while a missing bean or a blank message yields onFailure(null), so
     * callers must handle a null message.
     */
    public void subscribeStation(int orgId, int delFlag, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("orgId", orgId);
        param.put("delFlag", delFlag);
        post(ApiUrls.focusOnToll, null, param, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                SubscribeStationBean bean = (SubscribeStationBean) JsonParser.getInstance().parseJson(
                        response, SubscribeStationBean.class, BeanCode.SUBSCRIBE_STATION);
                if (ResultChecker.isSuccess(bean)) {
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

    public void getMenuList(String applicationType, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("applicationType", applicationType);
        get(ApiUrls.BannerMenuUrls.selectMenu, null, param, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                // The reply is parsed with a plain Gson instance, and success is the code string
                // "P00000". A successful reply whose list is empty or null still counts as a
                // failure with the fixed no-data text. Transport failures below keep their
                // original message.
                MenuListBean bean = new Gson().fromJson(response, MenuListBean.class);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    List<MenuListBean.DataDTO> data = bean.getData();
                    if (data != null && !data.isEmpty()) {
                        callback.onSuccess(data);
                    } else {
                        callback.onFailure("暂无数据");
                    }
                } else {
                    callback.onFailure("暂无数据");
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
