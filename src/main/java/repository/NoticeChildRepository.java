package repository;

import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.module.base.bean.BaseBean;
import com.tortetix.sgch.module.notice.bean.NoticeChildListBean;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseApi;
import app.net.ApiUrls;
import app.net.JsonParser;
import app.net.ResultChecker;
import callback.ResultCallback;

/**
 * The messages of one category, and marking a message as read.
 */
public class NoticeChildRepository extends BaseApi {

    /**
     * Loads one page of the messages of a category. The whole page (current, pages, total,
     * records) reaches the callback; an empty page is still a success.
     */
    public void fetchNoticeChildList(String categoryCode, int size, int currentPage,
                                     final ResultCallback<NoticeChildListBean.DataDTO> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("categoryCode", categoryCode);
        params.put("currentPage", currentPage);
        params.put("size", size);
        get(ApiUrls.MessageUrls.messageByCategoryCode, null, params, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                NoticeChildListBean bean = JsonParser.getInstance().parseJson(result, NoticeChildListBean.class, BeanCode.NORMAL);
                if (ResultChecker.isSuccess(bean) && bean.getData() != null) {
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

    /**
     * Records that the user opened the message of this template; the server's message reaches
     * the callback on success.
     */
    public void markRead(String templateId, final ResultCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("templateId", templateId);
        post(ApiUrls.MessageUrls.addMessageClickRecord, null, params, "v1", new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                BaseBean bean = JsonParser.getInstance().parseJson(result, BaseBean.class, BeanCode.NORMAL);
                if (ResultChecker.isSuccess(bean)) {
                    callback.onSuccess(bean.getMsg());
                } else {
                    callback.onFailure(bean != null ? bean.getMsg() : "操作失败");
                }
            }

            @Override
            public void onFailure(String message) {
                callback.onFailure(message);
            }
        });
    }
}
