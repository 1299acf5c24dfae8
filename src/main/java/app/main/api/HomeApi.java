/*
 * Supplies the home screen with paged activities, the full menu set, banners, culture-tourism
 * tags, menu tags, news modules, unread counts, location-based notices, user info and a location
 * report. Each GET loader uses "v1" and an anonymous ResultCallback whose onSuccess casts the raw
 * reply to String and passes it to handleResponse. Parsing is done in one of two ways: a new Gson
 * with an explicit "P00000" check, or JsonParser with a BeanCode plus ResultChecker.isSuccess. The
 * loaders differ in whether they return the whole bean or its data, whether an empty list fails,
 * and whether failure text comes from the server or is fixed. loadUserInfo instead adapts
 * LoginManager's callback.
 */
package app.main.api;

import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.main.bean.ActivityListBean;
import com.tortetix.sgch.module.main.bean.BannerListBean;
import com.tortetix.sgch.module.main.bean.MainNoticeBean;
import com.tortetix.sgch.module.main.bean.MenuTagBean;
import com.tortetix.sgch.module.main.bean.NewsModuleBean;
import com.tortetix.sgch.module.main.bean.NoReadNoticeDataBean;
import com.tortetix.sgch.module.main.bean.UserBean;
import com.tortetix.sgch.module.more.bean.MoreDataBean;

import java.util.HashMap;
import java.util.Map;

import app.net.ApiUrls;
import app.net.JsonParser;
import app.net.ResultChecker;
import app.base.BaseApi;
import callback.ResultCallback;
import login.LoginManager;

public class HomeApi extends BaseApi {
    
    /**
     * currentPage and size go out unchanged. An empty records list still counts as success; only
     * null data or a null records list fails.
     */
    public void loadActivities(int currentPage, int size, final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);
        params.put("size", size);
        
        get(ApiUrls.ActivityUrls.registrationList, null, params, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                ActivityListBean bean = gson.fromJson(response, ActivityListBean.class);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    ActivityListBean.DataDTO data = bean.getData();
                    if (data != null && data.getRecords() != null) {
                        callback.onSuccess(data.getRecords());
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
    
    /**
     * Requests every menu with no parameters and returns the whole MoreDataBean. Network failures
     * are replaced by the fixed no-data message.
     */
    public void loadMoreData(final ResultCallback callback) {
        get(ApiUrls.BannerMenuUrls.selectMenuAll, null, null, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                MoreDataBean bean = gson.fromJson(response, MoreDataBean.class);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure("暂无数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure("暂无数据");
            }

            @Override
            public void onSuccess(Object result) {
                handleResponse((String) result);
            }
        });
    }
    
    /**
     * Group code, organ id, page 1 and size 5 are all fixed, so callers cannot page or choose the
     * group.
     */
    public void loadBanners(final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupCode", "654");
        params.put("organId", "6");
        params.put("currentPage", 1);
        params.put("size", 5);
        
        get(ApiUrls.BannerMenuUrls.bannerListByGroupCode, null, params, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                BannerListBean bean = (BannerListBean) JsonParser.getInstance()
                        .parseJson(response, BannerListBean.class, BeanCode.MAIN_BANNER_DATA);
                // ResultChecker decides success. On failure, the server's msg is forwarded when a
                // bean was parsed, and the fixed message is used only when parsing gave null.
                if (ResultChecker.isSuccess(bean)) {
                    callback.onSuccess(bean);
                } else {
                    String msg = bean != null ? bean.getMsg() : "暂无数据";
                    callback.onFailure(msg);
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
     * Returns only bean.getData(). A parsed bean with a bad code forwards its own msg, but a
     * network failure is replaced by the fixed message.
     */
    public void loadCultureTourismTags(final ResultCallback callback) {
        get(((ApiUrls.StoreUrls) null).productCategory, null, null, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                com.tortetix.sgch.module.main.bean.CultureTourismTagBean bean = gson.fromJson(response, com.tortetix.sgch.module.main.bean.CultureTourismTagBean.class);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    callback.onSuccess(bean.getData());
                } else {
                    String msg = bean != null ? bean.getMsg() : "暂无数据";
                    callback.onFailure(msg);
                }
            }
            
            @Override
            public void onFailure(String msg) {
                callback.onFailure("暂无数据");
            }

            @Override
            public void onSuccess(Object result) {
                handleResponse((String) result);
            }
        });
    }
    
    /**
     * A null or empty tag list fails with the fixed message, so onSuccess only gets a non-empty
     * list. Network messages pass through unchanged.
     */
    public void loadMenuTags(final ResultCallback callback) {
        get(ApiUrls.BannerMenuUrls.applicationTypes, null, null, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                MenuTagBean bean = gson.fromJson(response, MenuTagBean.class);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    java.util.List<MenuTagBean.DataDTO> data = bean.getData();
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
    
    /**
     * The module code is a fixed literal. The whole NewsModuleBean, parsed with MAIN_NEWS_MODULE,
     * is returned when ResultChecker accepts it.
     */
    public void loadNewsModules(final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("moduleCode", "6I8816olgE");
        
        get(((ApiUrls.ContentUrls) null).findTagByModule, null, params, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                NewsModuleBean bean = (NewsModuleBean) JsonParser.getInstance()
                        .parseJson(response, NewsModuleBean.class, BeanCode.MAIN_NEWS_MODULE);
                if (ResultChecker.isSuccess(bean)) {
                    callback.onSuccess(bean);
                } else {
                    String msg = bean != null ? bean.getMsg() : "暂无数据";
                    callback.onFailure(msg);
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
     * Same request and handling as CustomerApi.loadNoReadNoticeData: only getData() is returned,
     * and every failure uses the fixed message.
     */
    public void loadNoReadNotice(final ResultCallback callback) {
        get(ApiUrls.MessageUrls.unReadCounts, null, null, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                NoReadNoticeDataBean bean = gson.fromJson(response, NoReadNoticeDataBean.class);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    callback.onSuccess(bean.getData());
                } else {
                    callback.onFailure("暂无数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure("暂无数据");
            }

            @Override
            public void onSuccess(Object result) {
                handleResponse((String) result);
            }
        });
    }
    
    /**
     * The arguments come longitude first; they are sent as "longitude" and "latitude" alongside a
     * fixed referer value. Only bean.getData() is returned when ResultChecker accepts the
     * MAIN_NOTICE parse.
     */
    public void loadNotice(double lng, double lat, final ResultCallback callback) {
        Map<String, Object> opts = new HashMap<>();
        opts.put("referer", "http://203.0.113.1");
        opts.put("longitude", lng);
        opts.put("latitude", lat);
        
        get(ApiUrls.announcement, null, opts, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                MainNoticeBean bean = (MainNoticeBean) JsonParser.getInstance()
                        .parseJson(response, MainNoticeBean.class, BeanCode.MAIN_NOTICE);
                if (ResultChecker.isSuccess(bean)) {
                    callback.onSuccess(bean.getData());
                } else {
                    String msg = bean != null ? bean.getMsg() : "暂无数据";
                    callback.onFailure(msg);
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
     * Maps LoginManager's five events onto the caller's callback. onStart is ignored, and
     * onUserInfo passes the UserBean to onSuccess. The network-unavailable and user-info-failed
     * events give fixed messages, and onError forwards its text.
     */
    public void loadUserInfo(android.content.Context context, final ResultCallback callback) {
        LoginManager.getInstance().fetchUserInfo(context, new LoginManager.LoginCallback() {
            @Override
            public void onStart() {
            }
            
            @Override
            public void onNetworkUnavailable() {
                callback.onFailure("网络连接不可用，请检查网络后重试");
            }
            
            @Override
            public void onUserInfoFailed() {
                callback.onFailure("获取用户信息失败");
            }
            
            @Override
            public void onUserInfo(UserBean userBean) {
                callback.onSuccess(userBean);
            }

            @Override
            public void onError(String error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * The from argument is sent under the key "platform" along with the coordinates; nothing
     * observes the reply.
     */
    public void reportLocation(double lng, double lat, String from) {
        Map<String, Object> params = new HashMap<>();
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("platform", from);
        post(ApiUrls.userEventRecord, null, params, "v1", null);
    }
}
