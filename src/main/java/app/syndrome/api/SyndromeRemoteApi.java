/*
 * Wraps calls to the accompany endpoints through the shared HttpManager, each sent with version
 * "v1". Every call passes an anonymous app.net.ResultCallback that parses the JSON reply and hands
 * the data or a failure message to the caller's ResultCallback. A reply counts as good only when
 * it parses and its code is 200. When the transport reports a token error, each method issues the
 * same call again with the same arguments. getOnHighSpeedData authorizes with a Basic header built
 * from cd, while the others send the fixed header pair from buildHeaders.
 */
package app.syndrome.api;

import com.google.gson.Gson;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.syndrome.bean.SyndromeNewDataBean;
import com.tortetix.sgch.module.syndrome.bean.SyndromeOnHighSpeedBean;
import com.tortetix.sgch.module.syndrome.bean.SyndromeRegisterBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import app.net.ApiUrls;
import app.net.HttpManager;
import app.net.JsonParser;
import app.util2.CommonUtils;
import app.base.BaseApi;
import callback.ResultCallback;

public class SyndromeRemoteApi extends BaseApi {
    /**
     * Sends lng and lat as parameters of a GET. The caller receives the parsed DataDTO list, or
     * onFailure with an empty message when the request errors, the code isn't 200 or the list is
     * null.
     */
    public void getOnHighSpeedData(String cd, double lng, double lat, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("lng", lng);
        params.put("lat", lat);
        // The header is "Basic " followed by cd exactly as given; nothing is encoded here.
        Headers headers = new Headers.Builder()
                .add("Authorization", "Basic " + cd)
                .build();
        HttpManager.getInstance().getWithHeaders(ApiUrls.AccompanyUrls.lngLatMark, headers, params, "v1", new app.net.ResultCallback() {
            @Override
            public void onError(String e) {
                super.onError(e);
                callback.onFailure("");
            }

            @Override
            public void onErrorToken() {
                super.onErrorToken();
                // Retries with the same arguments and callback, so the caller is answered by the
                // later attempt.
                getOnHighSpeedData(cd, lng, lat, callback);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Gson gson = new Gson();
                // Parsing uses a fresh Gson instance; a null bean from an empty reply takes the
                // failure branch.
                SyndromeOnHighSpeedBean dataBean = gson.fromJson(result, SyndromeOnHighSpeedBean.class);
                if (dataBean != null && dataBean.getCode() == 200) {
                    List<SyndromeOnHighSpeedBean.DataDTO> data = dataBean.getData();
                    if (data != null) {
                        callback.onSuccess(data);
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
     * Posts a form with cd under "ids", the search radius as the string given and isOnHighSpeed as
     * an int flag. On success the bean's data is passed through without the null check that
     * getOnHighSpeedData applies.
     */
    public void getNearbyData(String cd,
                              double lng,
                              double lat,
                              String maxRange,
                              int isOnHighSpeed,
                              ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("ids", cd);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("radius", maxRange);
        params.put("isOnHighSpeed", isOnHighSpeed);
        // This call uses form encoding, while the upload and register calls send JSON bodies built
        // by CommonUtils.mapToJson.
        HttpManager.getInstance().postFormWithHeaders(
                ApiUrls.AccompanyUrls.accInfoByType,
                buildHeaders(),
                params,
                "v1",
                new app.net.ResultCallback() {
                    @Override
                    public void onError(String e) {
                        super.onError(e);
                        // Network errors and non-200 codes both give the caller the same no-data
                        // message.
                        callback.onFailure("暂无伴随式数据");
                    }
                    @Override
                    public void onErrorToken() {
                        super.onErrorToken();
                        getNearbyData(cd, lng, lat, maxRange, isOnHighSpeed, callback);
                    }
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        SyndromeNewDataBean dataBean =
                                (SyndromeNewDataBean) JsonParser.getInstance().parseJson(result, SyndromeNewDataBean.class, BeanCode.SYNDROME_DATA_NEW);
                        if (dataBean != null && dataBean.getCode() == 200) {
                            callback.onSuccess(dataBean.getData());
                        } else {
                            callback.onFailure("暂无伴随式数据");
                        }
                    }
                });
    }

    /**
     * Sends one playback record as a JSON body with lowercase keys. There is no caller callback,
     * so the outcome is not reported back, and every value is passed as a string.
     */
    public void uploadPlayRecord(String accompanyId,
                                 String devId,
                                 String direction,
                                 String infoType,
                                 String playContent,
                                 String playTime,
                                 String roadCode,
                                 String sourceType,
                                 String status,
                                 String trigLocation,
                                 String stakeNum,
                                 String playLat,
                                 String playLng) {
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
        params.put("triglocation", trigLocation);
        params.put("stakenum", stakeNum);
        params.put("playlat", playLat);
        params.put("playlng", playLng);
        HttpManager.getInstance().postJsonWithHeaders(
                ApiUrls.AccompanyUrls.addBroadcast,
                buildHeaders(),
                CommonUtils.mapToJson(params),
                "v1",
                new app.net.ResultCallback() {
                    // Only a token error is handled here, by resending the same record; on success
                    // the reply is not read beyond the base class.
                    @Override
                    public void onErrorToken() {
                        super.onErrorToken();
                        uploadPlayRecord(accompanyId,
                                devId,
                                direction,
                                infoType,
                                playContent,
                                playTime,
                                roadCode,
                                sourceType,
                                status,
                                trigLocation,
                                stakeNum,
                                playLat,
                                playLng);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                    }
                });
    }

    /**
     * Reports a device's status with devtype fixed at "2". On a 200 code the caller receives the
     * whole register bean rather than its data, otherwise a registration-failed message.
     */
    public void registerDevice(String devSn, String devStatus, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("devsn", devSn);
        params.put("devstatus", devStatus);
        params.put("devtype", "2");
        HttpManager.getInstance().postJsonWithHeaders(
                ApiUrls.AccompanyUrls.statusSwitch,
                buildHeaders(),
                CommonUtils.mapToJson(params),
                "v1",
                new app.net.ResultCallback() {
                    @Override
                    public void onError(String e) {
                        super.onError(e);
                        callback.onFailure("注册平台失败");
                    }

                    @Override
                    public void onErrorToken() {
                        super.onErrorToken();
                        registerDevice(devSn, devStatus, callback);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        SyndromeRegisterBean dataBean =
                                (SyndromeRegisterBean) JsonParser.getInstance().parseJson(result, SyndromeRegisterBean.class, BeanCode.SYNDROME_REGISTER);
                        if (dataBean != null && dataBean.getCode() == 200) {
                            callback.onSuccess(dataBean);
                        } else {
                            callback.onFailure("注册平台失败");
                        }
                    }
                });
    }

    /**
     * Builds a new header set carrying userKey and userSign on every call; getOnHighSpeedData does
     * not use it.
     */
    public final Headers buildHeaders() {
        return new Headers.Builder()
                .add("userKey", "YOUR_USER_KEY")
                .add("userSign", "YOUR_USER_SIGN")
                .build();
    }
}
