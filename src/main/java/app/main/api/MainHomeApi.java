/*
 * Loads culture-tourism banners and a short first page of culture-tourism records. Each is fetched
 * through a GET under "v1", and its anonymous callback casts the raw reply to String and parses
 * it.
 */
package app.main.api;

import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.main.bean.BannerListBean;
import com.tortetix.sgch.module.main.bean.CultureTourismListBean;

import java.util.HashMap;
import java.util.Map;

import app.net.ApiUrls;
import app.net.JsonParser;
import app.net.ResultChecker;
import app.base.BaseApi;
import callback.ResultCallback;

public class MainHomeApi extends BaseApi {
    
    /**
     * Sends the same fixed banner parameters as HomeApi.loadBanners, but to the culture-tourism
     * banner URL. ResultChecker judges success, and on failure the server's msg is forwarded when
     * a bean was parsed.
     */
    public void loadBanners(final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupCode", "654");
        params.put("organId", "6");
        params.put("currentPage", 1);
        params.put("size", 5);
        
        get(((ApiUrls.StoreUrls) null).cultureTourismBanners, null, params, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                BannerListBean bean = (BannerListBean) JsonParser.getInstance()
                        .parseJson(response, BannerListBean.class, BeanCode.MAIN_BANNER_DATA);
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
     * Requests page 1 with 4 records in the fixed "electron" category. Only a non-empty records
     * list reaches onSuccess. A bad code, missing data or an empty page give the fixed no-data
     * message, while network failures forward their own text.
     */
    public void loadCultureTourism(final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", 1);
        params.put("size", 4);
        params.put("categoryType", "electron");
        
        get(((ApiUrls.StoreUrls) null).cultureTours, null, params, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                CultureTourismListBean bean = gson.fromJson(response, CultureTourismListBean.class);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    CultureTourismListBean.DataDTO data = bean.getData();
                    if (data != null && data.getRecords() != null && !data.getRecords().isEmpty()) {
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
}
