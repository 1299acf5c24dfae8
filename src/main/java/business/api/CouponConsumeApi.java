/*
 * Two coupon requests. consumeCoupon posts consumeCouponId to the claimCoupons URL and returns the
 * parsed CouponGetBean. getCouponDetails appends an id to the consumeCouponInfo URL and returns
 * the inner BusinessCouponInfoBean.DataDTO. Both parse with the JsonParser singleton under their
 * own BeanCode key.
 */
package business.api;

import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.business.bean.BusinessCouponInfoBean;
import com.tortetix.sgch.module.business.bean.CouponGetBean;

import app.net.ApiUrls;
import app.net.JsonParser;
import java.util.HashMap;
import java.util.Map;

import app.base.BaseApi;
import callback.ResultCallback;

/**
 * Description: 卡券核销
 */
public class CouponConsumeApi extends BaseApi {

    //获取线上卡券详情
    public void consumeCoupon(String consumeCouponId, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("consumeCouponId", consumeCouponId);
        String url = ApiUrls.MerchantUrls.claimCoupons;
        post(url, null, param, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CouponGetBean bean = JsonParser.getInstance().parseJson(result, CouponGetBean.class, BeanCode.BUSINESS_GET_COUPON);
                // No code check is made here. Any non-null CouponGetBean reaches onSuccess
                // whatever its code, so the caller must inspect the code itself.
                if (bean != null) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure("操作失败");
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure("操作失败");
            }
        });
    }

    //获取卡券详情
    public void getCouponDetails(String id, ResultCallback callback) {
        // The id is joined straight onto this URL with no separator or encoding, and no query map
        // is sent. The constant must therefore end exactly where the id belongs.
        String url = ApiUrls.MerchantUrls.consumeCouponInfo;
        get(url + id, null, null, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BusinessCouponInfoBean bean = JsonParser.getInstance().parseJson(result, BusinessCouponInfoBean.class, BeanCode.BUSINESS_COUPON_DETAILS);
                if (bean != null) {
                    if ("P00000".equals(bean.getCode())) {
                        BusinessCouponInfoBean.DataDTO data = bean.getData();
                        if (data != null) {
                            callback.onSuccess(data);
                        } else {
                            // When the code is P00000 but data is missing, the server's msg is
                            // used if present, otherwise the fixed detail-failure text. Every
                            // other failure uses the fixed text.
                            callback.onFailure(bean.getMsg() != null ? bean.getMsg() : "获取卡券详情失败");
                        }
                    } else {
                        callback.onFailure("获取卡券详情失败");
                    }
                } else {
                    callback.onFailure("获取卡券详情失败");
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure("获取卡券详情失败");
            }
        });
    }

}
