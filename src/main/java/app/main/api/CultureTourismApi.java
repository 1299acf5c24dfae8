/*
 * Loads one page of culture-tourism records for a category through a GET under "v1", parsing the
 * raw reply with a new Gson and handing the caller only the record list.
 */
package app.main.api;

import com.tortetix.sgch.module.main.bean.CultureTourismListBean;

import java.util.HashMap;
import java.util.Map;

import app.net.ApiUrls;
import app.base.BaseApi;
import callback.ResultCallback;

public class CultureTourismApi extends BaseApi {
    
    /**
     * currentPage, size and categoryType go out unchanged. Only a bean with code "P00000" and a
     * non-empty records list reaches onSuccess. A wrong code, missing data or an empty page all
     * give the same fixed no-data message, while network failures forward their own.
     */
    public void loadCultureTourismByCategory(int currentPage, int size, String categoryType, final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);
        params.put("size", size);
        params.put("categoryType", categoryType);

        get(((ApiUrls.StoreUrls) null).homePageTours, null, params, "v1", new ResultCallback() {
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
