/*
 * Wraps the app-level backend calls used by the main screen. Some calls only report: device
 * binding, install source, marker events and popup views are each posted as a parameter map under
 * "v1" with no callback. Dialog loaders post with their own anonymous ResultCallback, which
 * receives the raw reply as a String, parses it, and then calls either the caller's onSuccess or
 * its onFailure. Version and road loaders hand the work to AppVersionChecker or RoadDataManager
 * and only reshape what those return.
 */
package app.main.api;

import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.main.bean.ADDialogBean;
import com.tortetix.sgch.module.main.bean.AppVersionBean;
import com.tortetix.sgch.module.main.bean.MainDialogConfigBean;
import com.tortetix.sgch.module.main.bean.RoadConditionDataBean;
import com.tortetix.sgch.module.road.bean.HubInterchangeBean;
import com.tortetix.sgch.module.road.bean.ServiceAreaBean;
import com.tortetix.sgch.module.road.bean.StationBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.ApiUrls;
import app.net.JsonParser;
import app.base.BaseApi;
import callback.ResultCallback;
import road.RoadDataManager;

public class AppDataApi extends BaseApi {

    /**
     * Posts the id from CommonUtils.getDeviceIdMd5, the app version name, and the device model,
     * getAppConstant value and visit token from UserInfoStore, with os fixed to "android". No
     * callback is passed, so nothing here sees whether binding worked.
     */
    public void reportDeviceInfo(android.content.Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("serialNo", app.util2.CommonUtils.getDeviceIdMd5(context));
        params.put("os", "android");
        params.put("appVersion", app.util2.AppVersion.getVersionName());
        params.put("brand", UserInfoStore.getDeviceModel());
        params.put("pushId", UserInfoStore.getAppConstant());
        params.put("deviceToken", UserInfoStore.getBearerVisitToken(context));

        post(ApiUrls.UserUrls.bindDevice, null, params, "v1", null);
    }

    /**
     * Posts the coordinates and referral fields unchanged; no reply is handled.
     */
    public void reportDownloadSource(double lat, double lng, String resource, String recommender, String downloadCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("resource", resource);
        params.put("recommender", recommender);
        params.put("downloadCode", downloadCode);
        
        post(ApiUrls.appAutoInviteRegister, null, params, "v1", null);
    }

    public void reportEvent(String event, String type, double lat, double lng) {
        Map<String, Object> params = new HashMap<>();
        params.put("event", event);
        // type must not be null, because equals is called on it. The match is case-sensitive:
        // "Native" becomes "native" and "H5" stays "H5". "Third" or any other value, such as
        // "native" or "h5", becomes "third".
        if (type.equals("Native")) {
            params.put("type", "native");
        } else if (type.equals("H5")) {
            params.put("type", "H5");
        } else if (type.equals("Third")) {
            params.put("type", "third");
        } else {
                params.put("type", "third");
            }
        params.put("lat", lat);
        params.put("lng", lng);

        post(ApiUrls.MarkerUrls.recordMarkerEvent, null, params, "v1", null);
    }
    
    /**
     * The inner callback's onSuccess casts the raw result to String and hands it to
     * handleResponse. Network failures forward their message unchanged.
     */
    public void loadAdDialog(String weightType, String serialNo, final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("weightType", weightType);
        params.put("serialNo", serialNo);
        
        post(ApiUrls.BannerMenuUrls.popupInfoByVersion, null, params, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                // Parsed through JsonParser with the MAIN_DIALOG bean code. onSuccess is reached
                // only when the bean is non-null, its code equals "P00000" and its data is
                // non-null, and it receives the DataDTO rather than the wrapper. Every other case
                // fails with an empty message.
                ADDialogBean bean = (ADDialogBean) JsonParser.getInstance()
                        .parseJson(response, ADDialogBean.class, BeanCode.MAIN_DIALOG);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    ADDialogBean.DataDTO data = bean.getData();
                    if (data != null) {
                    callback.onSuccess(data);
                } else {
                        callback.onFailure("");
                    }
                } else {
                    callback.onFailure("");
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
     * Converts AppVersionChecker's VersionCallback into the caller's ResultCallback: the DataDTO
     * goes to onSuccess and the error text goes to onFailure.
     */
    public void loadLatestVersion(final ResultCallback callback) {
        app.util2.AppVersionChecker.getInstance().getLatestAppVersion(new app.util2.AppVersionChecker.VersionCallback() {

            @Override
            public void onSuccess(AppVersionBean.DataDTO data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String errorMsg) {
                callback.onFailure(errorMsg);
            }
        });
    }
    
    /**
     * Passes only dataBean.getData() to the caller. dataBean is dereferenced without a check, so
     * success must deliver a bean.
     */
    public void loadRoadCondition(final ResultCallback callback) {
        RoadDataManager.getInstance().loadRoadCondition(new ResultCallback<RoadConditionDataBean>() {
            @Override
            public void onSuccess(RoadConditionDataBean dataBean) {
                callback.onSuccess(dataBean.getData());
            }
            
            @Override
            public void onFailure(String error) {
                callback.onFailure(error);
            }
        });
    }
    
    /**
     * Uses the same popup endpoint as loadAdDialog but sends only the weight type. The reply is
     * parsed with MAIN_DIALOG_CONFIG as a list of MainDialogConfigBean.DataDTO.
     */
    public void loadDialogConfigs(String weightType, final ResultCallback callback) {
        Map<String, Object> opt = new HashMap<>();
        opt.put("weightType", weightType);
        
        post(ApiUrls.BannerMenuUrls.popupInfoByVersion, null, opt, "v1", new ResultCallback() {
            public void handleResponse(String result) {
                MainDialogConfigBean bean = (MainDialogConfigBean) JsonParser.getInstance()
                        .parseJson(result, MainDialogConfigBean.class, BeanCode.MAIN_DIALOG_CONFIG);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    List<MainDialogConfigBean.DataDTO> dataList = bean.getData();
                    // A null or empty list counts as failure, so onSuccess always receives at
                    // least one config.
                    if (dataList != null && !dataList.isEmpty()) {
                        callback.onSuccess(dataList);
                    } else {
                        callback.onFailure("");
                    }
                } else {
                    callback.onFailure("");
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
     * Hub interchanges and service areas both return only the bean's getData(); failure messages
     * pass through unchanged.
     */
    public void loadHubInterchanges(final ResultCallback callback) {
        RoadDataManager.getInstance().loadHubInterchanges(new ResultCallback<HubInterchangeBean>() {
            @Override
            public void onSuccess(HubInterchangeBean bean) {
                callback.onSuccess(bean.getData());
            }
            
            @Override
            public void onFailure(String error) {
                callback.onFailure(error);
            }
        });
    }
    
    public void loadServiceAreas(final ResultCallback callback) {
        RoadDataManager.getInstance().loadServiceAreas(new ResultCallback<ServiceAreaBean>() {
            @Override
            public void onSuccess(ServiceAreaBean bean) {
                callback.onSuccess(bean.getData());
            }

            @Override
            public void onFailure(String error) {
                callback.onFailure(error);
            }
        });
    }
    
    /**
     * Unlike the other road loaders, this hands the caller the whole StationBean rather than its
     * data.
     */
    public void loadStations(final ResultCallback callback) {
        RoadDataManager.getInstance().loadStations(new ResultCallback<StationBean>() {
            @Override
            public void onSuccess(StationBean bean) {
                callback.onSuccess(bean);
            }
            
            @Override
            public void onFailure(String error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * page and size go to RoadDataManager unchanged. A null list on success is replaced by a new
     * empty ArrayList, so the caller never gets null there.
     */
    public void loadStationsPage(int page, int size, final ResultCallback callback) {
        RoadDataManager.getInstance().loadStationsPage(page, size, new ResultCallback<java.util.List>() {
            @Override
            public void onSuccess(java.util.List data) {
                callback.onSuccess(data != null ? data : new ArrayList<>());
            }

            @Override
            public void onFailure(String error) {
                callback.onFailure(error);
            }
        });
    }
    
    /**
     * The isRead argument is sent under the key "isPopup" next to popupId; nothing observes the
     * reply.
     */
    public void recordPopupShown(String popupId, String isRead) {
        Map<String, Object> opt = new HashMap<>();
        opt.put("popupId", popupId);
        opt.put("isPopup", isRead);
        
        post(ApiUrls.BannerMenuUrls.savePopupRecord, null, opt, "v1", null);
    }
}
