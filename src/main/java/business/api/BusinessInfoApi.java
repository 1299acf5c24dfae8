/*
 * Fetches one merchant's detail. The given id is sent as merchantId through the inherited get, and
 * the reply is parsed by the JsonParser singleton under BeanCode.BUSINESS_INFO. The inner
 * BusinessInfoBean.DataDTO goes to the caller only when the code is "P00000" and data is present.
 */
package business.api;

import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.business.bean.BusinessInfoBean;

import app.net.ApiUrls;
import app.net.JsonParser;
import java.util.HashMap;
import java.util.Map;

import app.base.BaseApi;
import callback.ResultCallback;

/**
* Description: 商家详情
*/
public class BusinessInfoApi extends BaseApi {

    //获取商家详情
    public void getBusinessInfo(String id, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("merchantId", id);
        String url = ApiUrls.MerchantUrls.merchantDetail;
        get(url, null, param, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BusinessInfoBean businessInfoBean = JsonParser.getInstance().parseJson(result, BusinessInfoBean.class, BeanCode.BUSINESS_INFO);
                if (businessInfoBean != null) {
                    if ("P00000".equals(businessInfoBean.getCode())) {
                        BusinessInfoBean.DataDTO dataDTO = businessInfoBean.getData();
                        if (dataDTO != null) {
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
            }

            @Override
            public void onFailure(String message) {
                // A transport failure forwards the lower layer's message unchanged, while parse
                // and code failures above report "暂无数据". The caller may therefore see either text.
                callback.onFailure(message);
            }
        });

    }

}
