package repository;

import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.main.bean.CultureTourismListBean;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseApi;
import app.net.ApiUrls;
import app.net.JsonParser;
import callback.ResultCallback;

/**
 * Pages through the culture-tourism products for the search screen.
 */
public class CultureTourismRepository extends BaseApi {

    /**
     * Loads one page of the products of a category whose name matches the keyword. The whole page
     * (current, pages, total, records) reaches the callback; an empty page is still a success.
     */
    public void getList(int currentPage, int size, String categoryType, String keyword,
                        final ResultCallback<CultureTourismListBean.DataDTO> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);
        params.put("size", size);
        params.put("categoryType", categoryType);
        params.put("productName", keyword);
        get(ApiUrls.StoreUrls.cultureTours, null, params, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CultureTourismListBean bean = JsonParser.getInstance().parseJson(result, CultureTourismListBean.class, BeanCode.NORMAL);
                if (bean != null && "P00000".equals(bean.getCode()) && bean.getData() != null) {
                    callback.onSuccess(bean.getData());
                } else {
                    callback.onFailure(bean != null ? bean.getMsg() : "暂无数据");
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }
}
