package repository;

import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.mile.bean.MileSumBean;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseApi;
import app.net.ApiUrls;
import app.net.JsonParser;
import app.net.ResultChecker;
import callback.ResultCallback;

/**
 * The user's mileage coins: the total and the paged record list.
 */
public class MileMainRepository extends BaseApi {

    /**
     * Loads one page of the user's mileage coin records and hands over the answer text as it came.
     */
    public void fetchPage(int currentPage, int size, final ResultCallback callback) {
        fetchPage(ApiUrls.mallMileageByUser, currentPage, size, callback);
    }

    /**
     * Loads one page of a mall list (mileage records, shop goods, exchange records) and hands over
     * the answer text as it came.
     */
    public void fetchPage(String url, int currentPage, int size, final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", currentPage);
        params.put("size", size);
        get(url, null, params, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }

    /**
     * Loads the user's mileage coin total; the data part reaches the callback.
     */
    public void fetchSum(final ResultCallback callback) {
        get(ApiUrls.mallMileageSum, null, null, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MileSumBean bean = JsonParser.getInstance().parseJson(result, MileSumBean.class, BeanCode.MILE_SUM);
                if (ResultChecker.isSuccess(bean)) {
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
