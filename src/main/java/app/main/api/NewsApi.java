/*
 * Fetches news pages by tag and posts a serial number to the content-hits endpoint, both under
 * "v1".
 */
package app.main.api;

import com.tortetix.sgch.module.main.bean.NewsListBean;

import java.util.HashMap;
import java.util.Map;

import app.net.ApiUrls;
import app.base.BaseApi;
import callback.ResultCallback;

public class NewsApi extends BaseApi {
    
    /**
     * The page number goes out under the key "current", not "currentPage". The whole NewsListBean
     * is returned on code "P00000". Any other parsed result gives a fixed failure message, while
     * network failures forward theirs.
     */
    public void loadNews(String tagCode, int current, int size, final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("tagCode", tagCode);
        params.put("current", current);
        params.put("size", size);
        
        get(((ApiUrls.ContentUrls) null).findContentByTag, null, params, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                NewsListBean bean = gson.fromJson(response, NewsListBean.class);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure("资讯列表获取失败");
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
     * Posts the serial number with no callback, so nothing here sees the result.
     */
    public void sendSerialNo(String serialNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("serialNo", serialNo);
        post(((ApiUrls.ContentUrls) null).updateContentHits, null, params, "v1", null);
    }
}
