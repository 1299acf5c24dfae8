/*
 * Fetches one goods item. The id is appended to the merchantGoodsInfo URL, the reply is parsed by
 * the JsonParser singleton under BeanCode.BUSINESS_GOODS_DETAILS, and the inner
 * GoodsDetailsBean.DataDTO is passed on when the code is "P00000".
 */
package business.api;

import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.business.bean.GoodsDetailsBean;

import app.net.ApiUrls;
import app.net.JsonParser;

import app.base.BaseApi;
import callback.ResultCallback;

/**
 * Description: 商品详情接口
 */
public class GoodsDetailsApi extends BaseApi {

    //获取商品详情
    public void getGoodsDetails(String id, ResultCallback callback) {
        String url = ApiUrls.MerchantUrls.merchantGoodsInfo;
        get(url + id, null, null, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                GoodsDetailsBean bean = JsonParser.getInstance().parseJson(result, GoodsDetailsBean.class, BeanCode.BUSINESS_GOODS_DETAILS);
                if (bean != null) {
                    if ("P00000".equals(bean.getCode())) {
                        GoodsDetailsBean.DataDTO data = bean.getData();
                        // data is not null-checked, so a success reply without data calls
                        // onSuccess with null.
                        callback.onSuccess(data);
                    } else {
                        // bean is known to be non-null here, so the server's msg is what gets
                        // sent, and it may be null.
                        callback.onFailure(bean != null ? bean.getMsg() : "获取商品详情失败");
                    }
                } else {
                    callback.onFailure("获取商品详情失败");
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure("获取商品详情失败");
            }
        });
    }

}
