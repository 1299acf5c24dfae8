/*
 * Loads one page of a merchant's goods. merchantId, type, size and currentPage are sent through
 * the inherited get, and the reply is parsed with a new Gson instance. The DataDTO wrapper reaches
 * onSuccess only when the code is "P00000" and its records list is non-empty. Every other outcome,
 * transport failure included, becomes "暂无数据".
 */
package business.api;

import com.google.gson.Gson;
import com.tortetix.sgch.module.business.bean.GoodsManageBean;

import app.net.ApiUrls;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.BaseApi;
import callback.ResultCallback;

/**
 * Description: 商品管理接口
 */
public class GoodsManageApi extends BaseApi {

    //获取商品管理列表
    public void getGoodsManageList(String id, int state, int currentPage, int size, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("merchantId", id);
        // The state argument travels under the key type, as in CouponManageApi's list request.
        param.put("type", state);
        param.put("size", size);
        param.put("currentPage", currentPage);
        String url = ApiUrls.MerchantUrls.merchantGoodsList;
        get(url, null, param, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                GoodsManageBean bean = new Gson().fromJson(result, GoodsManageBean.class);
                if (bean != null) {
                    if ("P00000".equals(bean.getCode())) {
                        GoodsManageBean.DataDTO dataDTO = bean.getData();
                        if (dataDTO != null) {
                            List<GoodsManageBean.DataDTO.RecordsDTO> recordsDTOS = dataDTO.getRecords();
                            // An empty page is reported as a failure. For example, if the server
                            // returns no records for a requested page, the caller gets 暂无数据 rather
                            // than an empty list.
                            if (recordsDTOS != null && !recordsDTOS.isEmpty()) {
                                callback.onSuccess(dataDTO);
                            } else {
                                callback.onFailure("暂无数据");
                            }
                        } else {
                            callback.onFailure("暂无数据");
                        }
                    } else {
                        callback.onFailure("暂无数据");
                    }
                } else {
                    callback.onFailure("暂无数据");
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure("暂无数据");
            }
        });
    }


}
