/*
 * Queries customer-related data through GET requests under "v1": big-customer info with no
 * parameters, big-customer info by plate and plate colour, the coupon count and unread counts.
 * Each method wraps the caller's ResultCallback in an anonymous one whose onSuccess casts the raw
 * reply to String and parses it with a new Gson. Success requires code "P00000". Every failure,
 * including network errors, is reported with a fixed message, so server or network text never
 * reaches the caller.
 */
package app.main.api;

import com.tortetix.sgch.module.main.bean.BigCustomBean;
import com.tortetix.sgch.module.main.bean.BigCustomStarBean;
import com.tortetix.sgch.module.main.bean.NoReadNoticeDataBean;
import com.tortetix.sgch.module.main.bean.UserCouponCountBean;

import java.util.HashMap;
import java.util.Map;

import app.net.ApiUrls;
import app.base.BaseApi;
import callback.ResultCallback;

public class CustomerApi extends BaseApi {
    
    /**
     * A bad code and a network failure produce the same fixed message, so the caller cannot tell
     * them apart. On success the whole BigCustomBean is returned.
     */
    public void loadBigCustomerInfo(final ResultCallback callback) {
        get(ApiUrls.UserUrls.bigClientInfoByPhone, null, null, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                BigCustomBean bean = gson.fromJson(response, BigCustomBean.class);
                if (bean != null && "P00000".equals(bean.getCode())) {
                callback.onSuccess(bean);
                } else {
                    callback.onFailure("不是大客户");
                }
            }
            
    @Override
    public void onFailure(String msg) {
                callback.onFailure("不是大客户");
            }

            @Override
            public void onSuccess(Object result) {
                handleResponse((String) result);
            }
        });
    }
    
    /**
     * license is sent as "vlp" and type as "vlpColor"; on success the whole BigCustomStarBean is
     * returned.
     */
    public void loadBigCustomerStar(String license, String type, final ResultCallback callback) {
        Map<String, Object> opts = new HashMap<>();
        opts.put("vlp", license);
        opts.put("vlpColor", type);
        
        get(ApiUrls.UserUrls.bigClientInfoByVlpAndVlpColor, null, opts, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                BigCustomStarBean bean = gson.fromJson(response, BigCustomStarBean.class);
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
     * Returns the whole UserCouponCountBean rather than just its data.
     */
    public void loadCouponCount(final ResultCallback callback) {
        get(ApiUrls.couponNum, null, null, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                UserCouponCountBean bean = gson.fromJson(response, UserCouponCountBean.class);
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
     * Returns only bean.getData(); HomeApi.loadNoReadNotice makes the same request and handles it
     * the same way.
     */
    public void loadNoReadNoticeData(final ResultCallback callback) {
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
}
