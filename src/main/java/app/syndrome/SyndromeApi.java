/*
 * Wraps several backend endpoints. Each method builds query, form or JSON parameters, sends them
 * through the shared HttpManager, and turns the raw response into calls on the caller's
 * callback.ResultCallback. A response counts as success only when the decoded bean is non-null and
 * its code is 200; any other result or a transport error becomes onFailure with a user-facing
 * message. Each request owns an AtomicBoolean, so its first token error triggers another attempt
 * and a second one on the same callback reports an expired login. The form and JSON posts carry
 * the headers from buildHeaders.
 */
package app.syndrome;

import com.google.gson.Gson;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.syndrome.bean.SyndromeChannelBean;
import com.tortetix.sgch.module.syndrome.bean.SyndromeDouYinBean;
import com.tortetix.sgch.module.syndrome.bean.SyndromeNewDataBean;
import com.tortetix.sgch.module.syndrome.bean.SyndromeOnHighSpeedBean;
import com.tortetix.sgch.module.syndrome.bean.SyndromeRegisterBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Headers;

import app.base.BaseApi;
import app.net.ApiUrls;
import app.net.HttpManager;
import app.net.JsonParser;
import app.net.ResultCallback;

public class SyndromeApi extends BaseApi {


    /**
     * Fetches the channel list for typeInfo. Success is reported only for a code-200 response with
     * a non-empty data list, so an empty list reaches the caller as the no-data failure.
     */
    public void getChannels(final String typeInfo, final callback.ResultCallback callback) {
        String url = ApiUrls.AccompanyUrls.musicTrafficInfo;

        Map<String, String> params = new HashMap<>();
        params.put("typeInfo", typeInfo);
        final AtomicBoolean errorToken = new AtomicBoolean(false);
        HttpManager.getInstance().getWithHeaders(url, null, params, "v1", new app.net.ResultCallback() {
            @Override
            public void onError(String error) {
                super.onError(error);
                callback.onFailure("暂无数据");
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // Retry once after a token error
                if (errorToken.compareAndSet(false, true)) {
                    // Re-sending with this same callback object means a second token error finds
                    // the flag already set and falls through to the expired-login failure.
                    HttpManager.getInstance().getWithHeaders(url, null, params, "v1", this);
                } else {
                    callback.onFailure("登录已过期，请重新登录");
                }
            }


            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                Gson gson = new Gson();
                // Gson's fromJson returns null for a null or empty body, and the null check turns
                // that into the no-data failure.
                SyndromeChannelBean bean = gson.fromJson(data, SyndromeChannelBean.class);
                if (bean != null && bean.getCode() == 200) {
                    List<SyndromeChannelBean.DataDTO> result = bean.getData();
                    if (result != null && !result.isEmpty()) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailure("暂无数据");
                    }
                } else {
                    callback.onFailure("暂无数据");
                }
            }
        });
    }

    /**
     * Fetches this endpoint's feed without parameters. On code 200 it hands the caller the whole
     * decoded bean, not just its data list.
     */
    public void getDouYinData(final callback.ResultCallback callback) {
        String url = ApiUrls.AccompanyUrls.douYinUrl;
        final AtomicBoolean errorToken = new AtomicBoolean(false);
        HttpManager.getInstance().getWithHeaders(url, null, null, "v1", new app.net.ResultCallback() {
            @Override
            public void onError(String error) {
                super.onError(error);
                callback.onFailure("暂无数据");
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                if (errorToken.compareAndSet(false, true)) {
                    // The retry goes through getDouYinData itself, so it sends a fresh request
                    // with a new callback and a new errorToken instead of reusing this one.
                    getDouYinData(callback);
                } else {
                    callback.onFailure("登录已过期，请重新登录");
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                Gson gson = new Gson();
                SyndromeDouYinBean bean = gson.fromJson(data, SyndromeDouYinBean.class);
                if (bean != null && bean.getCode() == 200) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure("暂无数据");
                }
            }

        });
    }

    /**
     * Queries the mark data for the given coordinates and authenticates with a Basic Authorization
     * header built from token. Failures carry an empty message. A code-200 response with a
     * non-null data list succeeds even when that list is empty.
     */
    public void getOnHighSpeedData(final String token, final double lng, final double lat, final callback.ResultCallback callback) {
        String url = ApiUrls.AccompanyUrls.lngLatMark;
        new StringBuilder().append("encoding:").append(token);
        Map<String, Object> params = new HashMap<>();
        params.put("lng", lng);
        params.put("lat", lat);
        Headers headers = new Headers
                .Builder()
                .add("Authorization", "Basic " + token)
                .build();
        final AtomicBoolean errorToken = new AtomicBoolean(false);
        HttpManager.getInstance().getWithHeaders(url, headers, params, "v1", new ResultCallback() {
            @Override
            public void onError(String error) {
                super.onError(error);
                callback.onFailure("");
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                if (errorToken.compareAndSet(false, true)) {
                    // Retries by calling the method again with the same token and coordinates,
                    // which builds new headers, parameters and a new errorToken.
                    getOnHighSpeedData(token, lng, lat, callback);
                } else {
                    callback.onFailure("登录已过期，请重新登录");
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                Gson gson = new Gson();
                SyndromeOnHighSpeedBean bean = gson.fromJson(data, SyndromeOnHighSpeedBean.class);
                if (bean != null && bean.getCode() == 200) {
                    List<SyndromeOnHighSpeedBean.DataDTO> result = bean.getData();
                    if (result != null) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailure("");
                    }
                } else {
                    callback.onFailure("");
                }
            }
        });
    }

    /**
     * Posts the ids string, the position, the radius and the isOnHighSpeed flag as a form. On code
     * 200 it forwards bean.getData() without checking it for null or emptiness.
     */
    public void getNewData(final String ids, final double lng, final double lat, final String radius, final int isOnHighSpeed, final callback.ResultCallback callback) {
        String url = ApiUrls.AccompanyUrls.accInfoByType;
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("radius", radius);
        params.put("isOnHighSpeed", isOnHighSpeed);
        final AtomicBoolean errorToken = new AtomicBoolean(false);
        HttpManager.getInstance().postFormWithHeaders(url, buildHeaders(), params, "v1", new app.net.ResultCallback() {
            @Override
            public void onError(String error) {
                super.onError(error);
                callback.onFailure("暂无伴随式数据");
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                if (errorToken.compareAndSet(false, true)) {
                    // buildHeaders is called again for the retry and produces a new Headers object
                    // with the same fixed values.
                    HttpManager.getInstance().postFormWithHeaders(url, buildHeaders(), params, "v1", this);
                } else {
                    callback.onFailure("登录已过期，请重新登录");
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Decoding goes through JsonParser with BeanCode.SYNDROME_DATA_NEW rather than
                // Gson, and the result is cast to SyndromeNewDataBean.
                SyndromeNewDataBean bean = (SyndromeNewDataBean) JsonParser.getInstance().parseJson(data, SyndromeNewDataBean.class, BeanCode.SYNDROME_DATA_NEW);
                if (bean != null && bean.getCode() == 200) {
                    callback.onSuccess(bean.getData());
                } else {
                    callback.onFailure("暂无伴随式数据");
                }
            }
        });
    }

    /**
     * Serializes thirteen playback fields into one JSON object under lowercase keys (for example,
     * triggerLocation becomes triglocation) and posts it. callback may be null, so every failure
     * path checks it first.
     */
    public void reportAccompanyInfo(String accompanyId, String devId, String direction, String infoType, String playContent, String playTime, String roadCode, String sourceType, String status, String triggerLocation, String stakeNum, String playLat, String playLng, final callback.ResultCallback callback) {
        String url = ApiUrls.AccompanyUrls.addBroadcast;
        Map<String, Object> params = new HashMap<>();
        params.put("accompanyid", accompanyId);
        params.put("devid", devId);
        params.put("direction", direction);
        params.put("infotype", infoType);
        params.put("playcontent", playContent);
        params.put("playtime", playTime);
        params.put("roadcode", roadCode);
        params.put("sourcetype", sourceType);
        params.put("status", status);
        params.put("triglocation", triggerLocation);
        params.put("stakenum", stakeNum);
        params.put("playlat", playLat);
        params.put("playlng", playLng);
        // The JSON body is built once from a HashMap, so its key order is not fixed. The callback
        // captures this body, so a retry posts the identical string.
        String jsonParams = new Gson().toJson(params);
        final AtomicBoolean errorToken = new AtomicBoolean(false);
        HttpManager.getInstance().postJsonWithHeaders(url, buildHeaders(), jsonParams, "v1", new app.net.ResultCallback() {
            @Override
            public void onError(String error) {
                super.onError(error);
                if (callback != null) {
                    callback.onFailure("暂无伴随式数据");
                }
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                if (errorToken.compareAndSet(false, true)) {
                    HttpManager.getInstance().postJsonWithHeaders(url, buildHeaders(), jsonParams, "v1", this);
                } else {
                    if (callback != null) {
                        callback.onFailure("登录已过期，请重新登录");
                    }
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
            }
        });
    }

    /**
     * Registers the device serial with the given status and always sends devtype 2. On code 200 it
     * reports the decoded SyndromeRegisterBean; otherwise it reports the registration-failure
     * message.
     */
    public void registerDevice(String sn, String status, final callback.ResultCallback callback) {
        String url = ApiUrls.AccompanyUrls.statusSwitch;

        Map<String, String> params = new HashMap<>();
        params.put("devsn", sn);
        params.put("devstatus", status);
        params.put("devtype", "2");
        String jsonParams = new Gson().toJson(params);
        final AtomicBoolean errorToken = new AtomicBoolean(false);
        HttpManager.getInstance().postJsonWithHeaders(url, buildHeaders(), jsonParams, "v1", new app.net.ResultCallback() {
            @Override
            public void onError(String error) {
                super.onError(error);
                callback.onFailure("注册平台失败");
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                if (errorToken.compareAndSet(false, true)) {
                    // The same callback and the same JSON body are reused, so a second token error
                    // goes to the expired-login branch.
                    HttpManager.getInstance().postJsonWithHeaders(url, buildHeaders(), jsonParams, "v1", this);
                } else {
                    callback.onFailure("登录已过期，请重新登录");
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                SyndromeRegisterBean bean = (SyndromeRegisterBean) JsonParser.getInstance().parseJson(data, SyndromeRegisterBean.class, BeanCode.SYNDROME_REGISTER);
                if (bean != null && bean.getCode() == 200) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure("注册平台失败");
                }
            }
        });
    }

    /**
     * Builds a new Headers object on every call, holding the fixed userKey and userSign values
     * sent with the form and JSON requests.
     */
    public final Headers buildHeaders() {
        return new Headers.Builder()
                .add("userKey", "YOUR_USER_KEY")
                .add("userSign", "YOUR_USER_SIGN").build();
    }
}
