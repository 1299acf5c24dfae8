/*
 * Feedback form. It loads the selectable feedback types from a dictionary endpoint, lets the user
 * pick exactly one, and posts the text, type and contact as JSON. A commit click runs the checks
 * in a fixed order and stops at the first failure with a toast. Only after every check passes are
 * the values copied into fields and sent. A token error makes either request call its own method
 * again. Leaving the screen posts a BURYING_POINT event on the default EventBus.
 */
package com.tortetix.sgch.module.feedback.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.ApiUrls;
import app.net.HttpManager;
import app.net.JsonParser;
import app.net.ResultCallback;
import app.net.ResultChecker;

import app.util2.CommonUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

import skeleton.SkeletonHelper;
import com.ethanhua.skeleton.SkeletonScreen;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.common.bean.NormalBean;
import com.tortetix.sgch.module.feedback.adapter.FeedBackItemAdapter;
import com.tortetix.sgch.module.feedback.bean.FeedItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {
    public TextView titleView;
    public EditText contentInput;
    public RecyclerView typeList;
    public EditText contactInput;

    public FeedBackItemAdapter typeAdapter;
    /**
     * Shared with typeAdapter, so it is only cleared and refilled, never replaced.
     */
    public List<FeedItemBean.DataBean> typeItems = new ArrayList<>();

    /**
     * Empty until a type row is tapped, which is what the commit check at 571 tests.
     */
    public String selectedType = "";
    public String content = "";
    public String contact = "";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    public BaseModelBean[] getModelBeans() {
        // This screen supplies no model beans to the base class.
        return null;
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.title);
        contentInput = findViewById(R.id.content_text);
        typeList = findViewById(R.id.feed_back_list);

        contactInput = findViewById(R.id.contact_ed);

        findViewById(R.id.back).setOnClickListener(this::onViewClicked);
        findViewById(R.id.commit).setOnClickListener(this::onViewClicked);

        ImmersionBar.with(this).statusBarDarkFont(true).init();

        titleView.setText("建议反馈");

        typeList.setLayoutManager(new LinearLayoutManager(context));
        typeList.setNestedScrollingEnabled(false);
        typeAdapter = new FeedBackItemAdapter(R.layout.holder_feedback_item, typeItems);
        typeList.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapt, View v, int pos) {
                // Unchecks every row and then checks the tapped one, so at most one row is ever
                // checked.
                for (int i = 0; i < typeItems.size(); i++) {
                    typeItems.get(i).setChecked(false);
                }
                typeItems.get(pos).setChecked(true);
                // A full refresh, because two rows change at once: the old choice and the new one.
                typeAdapter.notifyDataSetChanged();

                // Stores the type code, not the row index, so a reload that reorders the list
                // cannot send the wrong type.
                selectedType = typeItems.get(pos).getCode();
            }

        });

        loadFeedTypes();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                closeActivity();
                break;
            case R.id.commit:
                // Only the first failing check is reported. For example, blank content with no
                // type chosen shows just the content message.
                if (TextHelper.isBlank(contentInput.getText().toString())) {
                    ToastUtils.getInstance().showToast("请输入您想反馈的问题");
                    return;
                }
                if (TextHelper.isBlank(selectedType)) {
                    ToastUtils.getInstance().showToast("请选择反馈类型");
                    return;
                }
                if (TextHelper.isBlank(contactInput.getText().toString())) {
                    ToastUtils.getInstance().showToast("请输入您的联系电话");
                    return;
                }
                if (!CommonUtils.isMobileNumber(contactInput.getText().toString())) {
                    ToastUtils.getInstance().showToast("请输入正确的联系电话");
                    return;
                }

                // Copied only after validation; submitFeedback reads these fields, so a token
                // retry sends the same values again.
                content = contentInput.getText().toString();
                contact = contactInput.getText().toString();

                submitFeedback();
                break;
        }
    }

    public final void submitFeedback() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("type", selectedType);
        params.put("contact", contact);
        HttpManager.getInstance().postJsonWithKey(ApiUrls.suggest, null, params,
                "v1", new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The response is parsed with BeanCode.NORMAL into a NormalBean, and
                        // ResultChecker decides success.
                        NormalBean bean = (NormalBean) JsonParser.getInstance().parseJson(result, NormalBean.class, BeanCode.NORMAL);
                        if (ResultChecker.isSuccess(bean)) {
                            // On success, the server's data string is shown as the toast, and then
                            // the screen closes.
                            ToastUtils.getInstance().showToast(bean.getData());
                            closeActivity();
                        } else {
                            ToastUtils.getInstance().showToast("提交失败");
                        }
                    }

                    @Override
                    public void onErrorToken() {
                        super.onErrorToken();
                        // Calls itself again with the same stored fields. Each token error starts
                        // another attempt, with no limit.
                        submitFeedback();
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                    }

                    @Override
                    public void onErrorNet() {
                        super.onErrorNet();
                    }

                    @Override
                    public void onLoading() {
                        super.onLoading();
                    }
                });
    }

    public final void loadFeedTypes() {
        // Shows 3 skeleton rows over the list. They are hidden once the request ends, except on a
        // token error, which reloads.
        SkeletonScreen loader = SkeletonHelper.show(typeList, typeAdapter, R.layout.layout_skeleton_feedback_item, 3);

        // The URL is the dictionary endpoint with the group code "suggest_type" appended.
        HttpManager.getInstance().getWithHeaders(ApiUrls.dictByGroupCode + "suggest_type",
                null, null, "v1", new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        FeedItemBean bean = (FeedItemBean) JsonParser.getInstance().parseJson(result, FeedItemBean.class, BeanCode.FEED_BACK_TYPE);
                        if (ResultChecker.isSuccess(bean)) {
                            // The skeleton is hidden before the list is filled, so the real rows
                            // replace the placeholders.
                            SkeletonHelper.hide(loader);
                            typeItems.clear();
                            // clear then addAll replaces the old types instead of appending to
                            // them. A previously chosen selectedType is kept, even if its row is
                            // gone.
                            typeItems.addAll(bean.getData());
                            typeAdapter.notifyDataSetChanged();
                        } else {
                            SkeletonHelper.hide(loader);
                            ToastUtils.getInstance().showToast("获取反馈类型失败");
                        }
                    }

                    @Override
                    public void onErrorToken() {
                        super.onErrorToken();
                        // Starts a new load, which shows a fresh skeleton through its own
                        // SkeletonHelper.show call.
                        loadFeedTypes();
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        SkeletonHelper.hide(loader);
                    }

                    @Override
                    public void onErrorNet() {
                        super.onErrorNet();
                        SkeletonHelper.hide(loader);
                    }

                    @Override
                    public void onLoading() {
                        super.onLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Posted after super.onDestroy, on each destroy of this screen, including after a
        // successful submit closes it.
        EventBus.getDefault().post(new EventMessage(EventMessageCode.BURYING_POINT));
    }
}
