/*
 * Fetches the detail of one coupon by appending ids to the claimCouponInfo URL. The reply is
 * parsed by the JsonParser singleton under BeanCode.BUSINESS_MY_CARD_INFO. The inner
 * MyCardInfoBean.DataDTO goes to onSuccess when the code is "P00000" and data is present.
 */
package business.api;

import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.business.bean.MyCardInfoBean;

import app.net.ApiUrls;
import app.net.JsonParser;

import app.base.BaseApi;
import callback.ResultCallback;

/**
 * Description: 我的卡券
 */
public class MyCardApi extends BaseApi {

    //获取卡券详情
    public void getMyCardInfo(String ids, ResultCallback callback) {
        // ids is appended to the URL as it is, with no separator or encoding, and it is not split
        // or checked here.
        String url = ApiUrls.MerchantUrls.claimCouponInfo;
        //拼接参数
        String param = ids;
        get(url + param, null, null, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyCardInfoBean bean = JsonParser.getInstance().parseJson(result, MyCardInfoBean.class, BeanCode.BUSINESS_MY_CARD_INFO);
                if (bean != null) {
                    if ("P00000".equals(bean.getCode())) {
                        MyCardInfoBean.DataDTO dataDTO = bean.getData();
                        if (dataDTO != null) {
                            callback.onSuccess(dataDTO);
                        } else {
                            // Parse, code and missing-data failures all pass null as the message.
                            // A transport failure, handled below, forwards the lower layer's
                            // message instead.
                            callback.onFailure(null);
                        }
                    } else {
                        callback.onFailure(null);
                    }
                } else {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }

}
