package repository;

import com.google.gson.Gson;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.base.bean.BaseBean;
import com.tortetix.sgch.module.more.bean.MoreDataBean;

import java.util.List;

import app.base.BaseApi;
import app.main.api.HomeApi;
import app.net.ApiUrls;
import app.net.JsonParser;
import app.net.ResultChecker;
import callback.ResultCallback;

/**
 * The "more" menu: all menu groups, and saving the user's own group.
 */
public class PoiRepository extends BaseApi {

    private final HomeApi homeApi = new HomeApi();

    /**
     * Hands the menu groups (MoreDataBean.DataDTOX items) to the callback.
     */
    public void loadList(final ResultCallback<List> callback) {
        homeApi.loadMoreData(new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(((MoreDataBean) data).getData());
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }

    /**
     * Saves the user's menu as the given list of {"moduleId": id} entries, sent as a JSON array.
     * The server's message reaches the callback on success.
     */
    public void fetchAddress(List modules, final ResultCallback<String> callback) {
        postJson(ApiUrls.BannerMenuUrls.saveCustomModuleInfos, new Gson().toJson(modules), "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BaseBean bean = JsonParser.getInstance().parseJson(result, BaseBean.class, BeanCode.NORMAL);
                if (ResultChecker.isSuccess(bean)) {
                    callback.onSuccess(bean.getMsg());
                } else {
                    callback.onFailure(bean != null ? bean.getMsg() : "保存失败");
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }
}
