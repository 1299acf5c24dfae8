/*
 * Serves merchant coupon management with three requests: a paged list filtered by merchant and
 * type, a request to the deleteConsumeCoupon URL, and an audit that posts a status and a reason.
 * Each reply is parsed directly with a new Gson instance, and only code "P00000" counts as
 * success. The list call reduces every failure to "暂无数据". The other two forward the server's msg
 * when it is non-null and otherwise use "操作失败".
 */
package business.api;

import com.google.gson.Gson;
import com.tortetix.sgch.module.business.bean.CouponManageBean;
import com.tortetix.sgch.module.common.bean.NormalBean;

import app.net.ApiUrls;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.BaseApi;
import callback.ResultCallback;

/**
 * Description:卡券管理
 */
public class CouponManageApi extends BaseApi {

    //获取卡券管理列表
    public void getCouponManageList(String id, int state, int currentPage, int size, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("merchantId", id);
        // The state argument is sent under the key type. Paging goes as currentPage and size,
        // passed as supplied with no range check.
        param.put("type", state);
        param.put("size", size);
        param.put("currentPage", currentPage);
        String url = ApiUrls.MerchantUrls.consumeCouponListByManager;
        get(url, null, param, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CouponManageBean bean = new Gson().fromJson(result, CouponManageBean.class);
                if (bean != null) {
                    if ("P00000".equals(bean.getCode())) {
                        CouponManageBean.DataDTO dataDTO = bean.getData();
                        if (dataDTO != null) {
                            List<CouponManageBean.DataDTO.RecordsDTO> recordsDTOS = dataDTO.getRecords();
                            // The DataDTO wrapper is passed on only when its records list has
                            // entries, so an empty page reaches the caller as a failure.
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

    //删除卡券
    public void getMerchantCouponInfo(String id, ResultCallback callback) {
        // The id is appended to the deleteConsumeCoupon URL and sent with get, with no parameter
        // map.
        String url = ApiUrls.MerchantUrls.deleteConsumeCoupon;
        get(url + id, null, null, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                NormalBean normalBean = new Gson().fromJson(result, NormalBean.class);
                if (normalBean != null) {
                    if ("P00000".equals(normalBean.getCode())) {
                        callback.onSuccess(normalBean);
                    } else if (normalBean.getMsg() != null) {
                        callback.onFailure(normalBean.getMsg());
                    } else {
                        callback.onFailure("操作失败");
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

    //卡券审核
    public void auditCouponConsume(String id, String couponId, String state, String reason, ResultCallback callback) {
        // Four form fields are sent: merchantId, consumeCouponId, status taken from state, and
        // reason.
        Map<String, Object> param = new HashMap<>();
        param.put("merchantId", id);
        param.put("consumeCouponId", couponId);
        param.put("status", state);
        param.put("reason", reason);
        String url = ApiUrls.MerchantUrls.auditConsumeCouponUpOrDown;
        postForm(url, param, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Same outcome mapping as the delete request: the server's msg first, the fixed
                // text second.
                NormalBean bean = new Gson().fromJson(result, NormalBean.class);
                if (bean != null) {
                    if ("P00000".equals(bean.getCode())) {
                        callback.onSuccess(bean);
                    } else if (bean.getMsg() != null) {
                        callback.onFailure(bean.getMsg());
                    } else {
                        callback.onFailure("操作失败");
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


}
