package repository;

import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.hotline.bean.HotLineBean;

import app.base.BaseApi;
import app.net.ApiUrls;
import app.net.JsonParser;
import callback.ResultCallback;

/**
 * Loads the highway hotline directory (road, toll-station, ETC and other numbers).
 */
public class DataLoader extends BaseApi {

    /**
     * The hotline answer carries a numeric code; only 200 with a data object is a success.
     */
    public void loadHotLine(final ResultCallback<HotLineBean.DataDTO> callback) {
        get(ApiUrls.consultComplaintList, null, null, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                HotLineBean bean = JsonParser.getInstance().parseJson(result, HotLineBean.class, BeanCode.HOT_LINE);
                if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                    callback.onSuccess(bean.getData());
                } else {
                    callback.onFailure(bean != null ? bean.getMsg() : "暂无数据");
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }
}
