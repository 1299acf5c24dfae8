/*
 * Loads the cities of one province. The id is sent as provinceCode through the inherited get to
 * the cityList URL, the same one BusinessApi.getCityList uses. The reply is parsed by the
 * JsonParser singleton under BeanCode.BUSINESS_CITY, and a non-empty
 * List<BusinessCityBean.DataDTO> goes to onSuccess.
 */
package business.api;

import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.business.bean.BusinessCityBean;

import app.net.ApiUrls;
import app.net.JsonParser;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.BaseApi;
import callback.ResultCallback;

/**
* Description:城市选择
*/
public class CityApi extends BaseApi {

    //根据省份获取城市列表
    public void getCityList(String id, ResultCallback callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("provinceCode", id);
        String url = ApiUrls.MerchantUrls.cityList;
        get(url, null, param, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BusinessCityBean bean = JsonParser.getInstance().parseJson(result, BusinessCityBean.class, BeanCode.BUSINESS_CITY);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    List<BusinessCityBean.DataDTO> listBean = bean.getData();
                    if (listBean != null && !listBean.isEmpty()) {
                        callback.onSuccess(listBean);
                    } else {
                        // Every failure path here, including an empty list and a transport error,
                        // calls onFailure with null instead of a text, so the caller must handle a
                        // null message.
                        callback.onFailure(null);
                    }
                } else {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(null);
            }
        });
    }


}
