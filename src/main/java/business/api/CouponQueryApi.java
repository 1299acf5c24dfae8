/*
 * Looks up a coupon in two ways. getConsumeCoupon posts consumeCouponId to the claimCoupons URL
 * and returns the whole CouponGetBean. getCouponDetails appends the id to the consumeCouponInfo
 * URL and returns only the inner BusinessCouponInfoBean.DataDTO. Both parse with the JsonParser
 * singleton under their own BeanCode key and require code "P00000" for success.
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
 * Description:获取线上卡券详情（已领取的用户卡信息 未领取的用户卡信息）
 */
public class CouponQueryApi extends BaseApi {

    //查询线上卡券
    public void getConsumeCoupon(String id, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("consumeCouponId", id);
        // Same URL and parameter as CouponConsumeApi.consumeCoupon, but here a code other than
        // P00000 is reported as a failure instead of being passed through.
        String url = ApiUrls.MerchantUrls.claimCoupons;
        post(url, null, param, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CouponGetBean bean = JsonParser.getInstance().parseJson(result, CouponGetBean.class, BeanCode.BUSINESS_GET_COUPON);
                if (bean != null) {
                    if ("P00000".equals(bean.getCode())) {
                        callback.onSuccess(bean);
                    } else {
                        // The server's msg goes to the caller unchecked and may be null.
                        callback.onFailure(bean.getMsg());
                    }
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
        // The id is joined to the URL by plain string concatenation, so a null id becomes the text
        // "null" in the path.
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
                            // With the success code but no data, the server's msg is forwarded and
                            // may be null. Every other failure uses the fixed detail text.
                            callback.onFailure(bean.getMsg());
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
