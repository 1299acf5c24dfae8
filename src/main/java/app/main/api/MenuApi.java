/*
 * Loads the menus for one application type through a GET under "v1", parsing the reply with a new
 * Gson and returning only the menu list.
 */
package app.main.api;

import com.tortetix.sgch.module.main.bean.MenuListBean;

import java.util.HashMap;
import java.util.Map;

import app.net.ApiUrls;
import app.base.BaseApi;
import callback.ResultCallback;

public class MenuApi extends BaseApi {

    /**
     * applicationType is sent unchanged. A code other than "P00000", or a null or empty list,
     * gives the fixed no-data message, so onSuccess only receives a non-empty list. Network
     * failures forward their own message.
     */
    public void loadMenus(String applicationType, final ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("applicationType", applicationType);

        get(ApiUrls.BannerMenuUrls.selectMenu, null, params, "v1", new ResultCallback() {
            public void handleResponse(String response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                MenuListBean bean = gson.fromJson(response, MenuListBean.class);
                if (bean != null && "P00000".equals(bean.getCode())) {
                    java.util.List<MenuListBean.DataDTO> data = bean.getData();
                    if (data != null && !data.isEmpty()) {
                        callback.onSuccess(data);
                    } else {
                        callback.onFailure("暂无数据");
                    }
                } else {
                    callback.onFailure("暂无数据");
                }
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onSuccess(Object result) {
                handleResponse((String) result);
            }
        });
    }
}
