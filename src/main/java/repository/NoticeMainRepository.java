package repository;

import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.notice.bean.NoticeMainListBean;

import java.util.List;

import app.base.BaseApi;
import app.net.ApiUrls;
import app.net.JsonParser;
import callback.ResultCallback;

/**
 * The user's message categories, each with its newest message and unread count.
 */
public class NoticeMainRepository extends BaseApi {

    /**
     * Hands the category list (NoticeMainListBean.DataDTO items) to the callback; an empty list
     * is still a success.
     */
    public void fetchNoticeMainList(final ResultCallback<List> callback) {
        get(ApiUrls.MessageUrls.categoryAndNewMessage, null, null, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                NoticeMainListBean bean = JsonParser.getInstance().parseJson(result, NoticeMainListBean.class, BeanCode.NORMAL);
                if (bean != null && "P00000".equals(bean.getCode()) && bean.getData() != null) {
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
