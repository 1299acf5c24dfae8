/*
 * Creates, reads and updates merchant coupons, and lists goods types for coupon creation.
 * addCoupon and updateCoupon serialise a CouponBean to JSON with Gson and send it with postJson.
 * They parse the reply as a NormalBean held as BaseBean and hand that bean to the caller when the
 * code is "P00000". getCouponDetails appends the id to the consumeCouponInfo URL, and
 * getGoodsTypes sends merchantId as a query map; both parse with the JsonParser singleton. Failure
 * texts differ per method, and some paths pass the server's msg or null instead.
 */
package business.api;

import com.google.gson.Gson;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.base.bean.BaseBean;
import com.tortetix.sgch.module.business.bean.BusinessCouponInfoBean;
import com.tortetix.sgch.module.business.bean.CouponBean;
import com.tortetix.sgch.module.business.bean.CreateCouponGoodsListBean;
import com.tortetix.sgch.module.common.bean.NormalBean;

import app.net.ApiUrls;
import app.net.JsonParser;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.BaseApi;
import callback.ResultCallback;

/**
 * Description:卡券创建修改
 */
public class CouponEditApi extends BaseApi {

    //添加卡券
    public void addCoupon(CouponBean bean, ResultCallback callback) {
        // Every field of the CouponBean that Gson can serialise becomes the request body. Gson
        // leaves out null fields by default, so fields left unset are not sent.
        String json = new Gson().toJson(bean);
        String url = ApiUrls.MerchantUrls.addConsumeCoupon;
        postJson(url, json, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BaseBean baseBean = JsonParser.getInstance().parseJson(result, NormalBean.class, BeanCode.NORMAL);
                if (baseBean != null) {
                    if ("P00000".equals(baseBean.getCode())) {
                        callback.onSuccess(baseBean);
                    } else {
                        // This branch is reached only with a non-null bean, so the caller gets the
                        // server's msg, which may itself be null.
                        callback.onFailure(baseBean != null ? baseBean.getMsg() : "添加失败");
                    }
                } else {
                    callback.onFailure("添加失败");
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure("添加失败");
            }
        });
    }

    //获取卡券详情
    public void getCouponDetails(String id, ResultCallback callback) {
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
                            // With a P00000 code but no data, the server's msg is passed on as it
                            // is and may be null. There is no fixed fallback text on this path.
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


    //商品种类列表
    public void getGoodsTypes(String merchantId, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("merchantId", merchantId);
        String url = ApiUrls.MerchantUrls.goodsTypeList;
        get(url, null, param, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CreateCouponGoodsListBean bean = JsonParser.getInstance().parseJson(result, CreateCouponGoodsListBean.class, BeanCode.CREATE_COUPON_GOODS_LIST);
                // No code check is made. A reply with any code but non-null data reaches
                // onSuccess, and an empty list is accepted as success.
                if (bean != null && bean.getData() != null) {
                    List<CreateCouponGoodsListBean.DataDTO> data = bean.getData();
                    callback.onSuccess(data);
                } else {
                    // A missing bean or missing data yields null as the message, while a transport
                    // failure yields a fixed text. The caller thus sees two kinds of failure.
                    callback.onFailure(null);
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure("获取商品种类失败");
            }
        });
    }


    //修改卡券
    public void updateCoupon(CouponBean bean, ResultCallback callback) {
        // Same serialisation and reply handling as addCoupon, but sent to updateConsumeCoupon.
        // Every failure reports the fixed text and the server's msg is not used.
        String json = new Gson().toJson(bean);
        String url = ApiUrls.MerchantUrls.updateConsumeCoupon;
        postJson(url, json, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BaseBean baseBean = JsonParser.getInstance().parseJson(result, NormalBean.class, BeanCode.NORMAL);
                if (baseBean != null) {
                    if ("P00000".equals(baseBean.getCode())) {
                        callback.onSuccess(baseBean);
                    } else {
                        callback.onFailure("添加失败");
                    }
                } else {
                    callback.onFailure("添加失败");
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure("添加失败");
            }
        });
    }


}
