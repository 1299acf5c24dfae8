/*
 * Wraps three merchant requests: the cities of a province, a filtered merchant list, and industry
 * type groups. Each one builds a parameter map and sends it through the inherited get or postForm
 * with the same "v1" argument. The reply comes back through an anonymous ResultCallback<String>
 * and is parsed by the JsonParser singleton under a BeanCode key. The caller's onSuccess is called
 * only for a non-null bean whose code equals "P00000" and whose data passes that method's
 * emptiness check. Every failure branch, transport errors included, reports the same fixed "暂无数据"
 * message, so callers cannot tell an empty result from an error.
 */
package business.api;

import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.business.bean.BusinessCityBean;
import com.tortetix.sgch.module.business.bean.BusinessListBean;
import com.tortetix.sgch.module.business.bean.BusinessTypeListBean;

import app.net.ApiUrls;
import app.net.JsonParser;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.BaseApi;
import callback.ResultCallback;

/**
 * Description: 商家接口
 */
public class BusinessApi extends BaseApi {

    //获取城市列表
    public void getCityList(String provinceCode, ResultCallback callback) {
        // Only provinceCode is sent. A null value is still put into the map, and BaseApi decides
        // how it goes out.
        Map<String, Object> param = new HashMap<>();
        param.put("provinceCode", provinceCode);
        String url = ApiUrls.MerchantUrls.cityList;
        get(url, null, param, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The caller receives the raw List<BusinessCityBean.DataDTO>, not the wrapping
                // bean, so its raw-typed callback must cast to that list type.
                BusinessCityBean bean = JsonParser.getInstance().parseJson(result, BusinessCityBean.class, BeanCode.BUSINESS_CITY);
                if (bean != null) {
                    if ("P00000".equals(bean.getCode())) {
                        List<BusinessCityBean.DataDTO> dataDTO = bean.getData();
                        // An empty list is reported as a failure, not as an empty success, so
                        // onSuccess always receives at least one city.
                        if (dataDTO != null && !dataDTO.isEmpty()) {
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
                // The transport's own message is dropped and replaced, so a network error looks
                // like empty data to the caller.
                callback.onFailure("暂无数据");
            }
        });
    }


    //获取商家列表
    public void getBusinessList(String userLat, String userLng, int current, int size, String merchantType, String regionCode, String merchantStoreName, String orderBy, ResultCallback callback) {
        // All eight filters go into one map and postForm sends them as form fields. current and
        // size are boxed ints passed through as given, with no range check here.
        Map<String, Object> param = new HashMap<>();
        param.put("userLat", userLat);
        param.put("userLng", userLng);
        param.put("current", current);
        param.put("size", size);
        param.put("merchantStoreName", merchantStoreName);
        param.put("orderBy", orderBy);
        param.put("merchantType", merchantType);
        param.put("regionCode", regionCode);
        String url = ApiUrls.MerchantUrls.merchantList;
        postForm(url, param, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BusinessListBean bean = JsonParser.getInstance().parseJson(result, BusinessListBean.class, BeanCode.BUSINESS_LIST);
                if (bean != null) {
                    if ("P00000".equals(bean.getCode())) {
                        BusinessListBean.DataDTO dataDTO = bean.getData();
                        // Unlike the city and type lists, this method hands back the DataDTO
                        // object itself and checks only that it is non-null. A page that has no
                        // records still reaches onSuccess.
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
                callback.onFailure("暂无数据");
            }
        });
    }

    //获取行业类型列表
    public void getBusinessTypeList(String groupName, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("groupName", groupName);
        String url = ApiUrls.MerchantUrls.groupCode;
        get(url, null, param, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Same flow as getCityList, but keyed by groupName, parsed under BUSINESS_TYPE,
                // and returning a List<BusinessTypeListBean.DataDTO>.
                BusinessTypeListBean bean = JsonParser.getInstance().parseJson(result, BusinessTypeListBean.class, BeanCode.BUSINESS_TYPE);
                if (bean != null) {
                    if ("P00000".equals(bean.getCode())) {
                        List<BusinessTypeListBean.DataDTO> dataDTO = bean.getData();
                        if (dataDTO != null && !dataDTO.isEmpty()) {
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
                callback.onFailure("暂无数据");
            }
        });
    }

}
