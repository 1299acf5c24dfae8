/*
 * Two coupon requests for the current user: a paged coupon list fetched with get, and a withdrawal
 * posted as a form with an order id and coordinates. Both parse the reply directly with a new Gson
 * instance instead of the JsonParser singleton, and both accept only the "P00000" code as success.
 * The list call maps every failure to "暂无数据". The withdrawal call passes the server's msg through
 * TextHelper.trimOrDefault and otherwise uses a fixed retry message.
 */
package business.api;

import com.google.gson.Gson;
import com.tortetix.sgch.module.business.bean.CardListBean;
import com.tortetix.sgch.module.business.bean.UserWithdrawalBean;

import app.net.ApiUrls;
import app.util2.TextHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.BaseApi;
import callback.ResultCallback;

/**
 * Description:我的卡券接口
 */
public class CardApi extends BaseApi {

    //获取卡券列表
    public void getCardList(int currentPage, int size, String type, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("currentPage", currentPage);
        param.put("size", size);
        param.put("type", type);
        String url = ApiUrls.MerchantUrls.claimCouponListV1;
        get(url, null, param, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Gson returns null for an empty body, which the check below covers. A malformed
                // body makes fromJson throw inside onSuccess, and then neither method of the outer
                // callback is called.
                CardListBean bean = new Gson().fromJson(result, CardListBean.class);
                if (bean != null) {
                    if ("P00000".equals(bean.getCode())) {
                        CardListBean.DataDTO dataDTO = bean.getData();
                        if (dataDTO != null) {
                            List<CardListBean.DataDTO.RecordsDTO> recordsDTOS = dataDTO.getRecords();
                            // The DataDTO, not the records list, is passed on, but only when the
                            // records list has at least one entry. A page with no records
                            // therefore arrives as a failure.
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

    //定位提现
    public void getWithdrawalByLocation(String orderId, String latitude, String longitude,ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        // The order id is sent under the key id, and latitude and longitude as the strings lat and
        // lng, all as form fields.
        param.put("id",orderId);
        param.put("lat", latitude);
        param.put("lng", longitude);
        String url = ApiUrls.MerchantUrls.userOutCash;
        postForm(url, param, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                UserWithdrawalBean bean = new Gson().fromJson(result, UserWithdrawalBean.class);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    // On success the whole UserWithdrawalBean is passed on, not only a data part.
                    callback.onSuccess(bean);
                } else {
                    if(bean != null){
                        // The server's msg goes through TextHelper.trimOrDefault, with the fixed
                        // retry text as the alternative, so a rejected withdrawal can show the
                        // server's reason.
                        String message = TextHelper.trimOrDefault(bean.getMsg(), "操作失败，请稍后重试");
                        callback.onFailure(message);
                    }else {
                        callback.onFailure("操作失败，请稍后重试");
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                // Transport errors always show the fixed retry text, whatever message the lower
                // layer gave.
                callback.onFailure("操作失败，请稍后重试");
            }
        });
    }

}
