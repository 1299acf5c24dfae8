/*
 * Sends circle-content requests through the inherited get and post helpers and turns each raw JSON
 * reply into a typed result. Each method builds a parameter map, sends it with the "v1" argument
 * and passes an anonymous ResultCallback. That callback's onSuccess casts the body to String for
 * handleResponse, which parses it with Gson and calls one of the caller's onSuccess or onFailure.
 */
package app.main.api;

import com.google.gson.Gson;
import com.tortetix.sgch.module.main.bean.CircleFavorBean;
import com.tortetix.sgch.module.main.bean.CircleListBean;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseApi;
import callback.ResultCallback;
import app.net.ApiUrls;

public class CircleApi extends BaseApi {

    /**
     * Success means the reply's code equals "P00000", and the caller then receives the whole
     * CircleFavorBean. Any other reply gives onFailure(null), so the server's own message is not
     * passed on. cancelLike is sent unchanged.
     */
    public void toggleFavor(String infoId, int cancelLike, String authorId, String orgId,
                            ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("infoId", infoId);
        param.put("cancelLike", cancelLike);
        param.put("authorId", authorId);
        param.put("orgId", orgId);
        post(ApiUrls.contentLike, null, param, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                CircleFavorBean bean = new Gson().fromJson(response, CircleFavorBean.class);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    callback.onSuccess(bean);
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
                // Assumes the helper delivers the response body as a String; any other type would
                // throw ClassCastException here.
                handleResponse((String) result);
            }
        });
    }

    /**
     * Succeeds only when the page holds at least one record, and delivers bean.getData() rather
     * than the bean. For example, page 5 of a 40-record list at size 10 comes back empty and is
     * reported as a failure with the fixed no-data text.
     */
    public void getCircleList(int orgId, int page, int size, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("orgId", orgId);
        param.put("currentPage", page);
        param.put("size", size);
        get(ApiUrls.tollStationContentList, null, param, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                CircleListBean bean = new Gson().fromJson(response, CircleListBean.class);
                if (bean != null && "P00000".equals(bean.getCode()) && bean.getData() != null
                        && bean.getData().getRecords() != null && !bean.getData().getRecords().isEmpty()) {
                    callback.onSuccess(bean.getData());
                } else {
                    callback.onFailure("暂无数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                // Replaces the transport message with the same no-data text, so the caller cannot
                // tell a network error from an empty page.
                callback.onFailure("暂无数据");
            }

            @Override
            public void onSuccess(Object result) {
                handleResponse((String) result);
            }
        });
    }
}
