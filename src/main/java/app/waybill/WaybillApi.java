/*
 * Queries a vehicle's travel path for a waybill and car number through BaseApi's get, then unwraps
 * the JSON reply. Only a body whose code field is P00000 and that contains a data object reaches
 * the caller's onSuccess. Every other outcome, including transport failure and unparsable JSON, is
 * reported with the same failure message.
 */
package app.waybill;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseApi;
import app.net.ApiUrls;
import callback.ResultCallback;

public class WaybillApi extends BaseApi {

    public void queryWaybill(String waybillId, String carNumber, ResultCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("waybillId", waybillId);
        params.put("carNumber", carNumber);
        get(ApiUrls.vehicleTravelPath, null, params, "v1", new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // 处理成功响应
                try {
                    // The raw result is cast to String, so the request must deliver the body as
                    // text. A JSONException, from parsing or from a data field that is not an
                    // object, is handled by the catch below.
                    JSONObject jsonObject = new JSONObject((String) result);
                    if (jsonObject.has("code") && "P00000".equals(jsonObject.getString("code"))) {
                        if (jsonObject.has("data")) {
                            callback.onSuccess(jsonObject.getJSONObject("data"));
                        } else {
                            callback.onFailure("数据获取失败");
                        }
                    } else {
                        callback.onFailure("数据获取失败");
                    }
                } catch (JSONException e) {
                    callback.onFailure("数据获取失败");
                }
            }

            @Override public void onFailure(String message) {
                // 处理失败响应
                callback.onFailure("数据获取失败");
            }
        });

    }

}
