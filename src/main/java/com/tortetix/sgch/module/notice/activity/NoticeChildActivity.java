/*
 * Shows one category of notices as a paged list with pull-to-refresh and load-more, and reacts to
 * taps on each notice. The category code is passed to the view model before the first refresh.
 * Page results come back through renderState, which merges them into the shared records list.
 * Tapping a record opens a native screen, a web page or a plain-text screen depending on its push
 * type, and sends a mark-as-read request only for unread records; the reply is handled in
 * onMarkReadResult. The activity registers on the EventBus in initView and unregisters in
 * onDestroy.
 */
package com.tortetix.sgch.module.notice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.core.manager.ActivityStackManager;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.databinding.ActivityNoticeChildBinding;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.notice.adapter.NoticeChildListAdapter;
import com.tortetix.sgch.module.notice.bean.NoticeChildListBean;
import com.tortetix.sgch.module.notice.viewmodel.NoticeChildViewModel;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import paging.PageStateHelper;
import navigation.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import result.ListResult;

import app.util2.TextHelper;
import com.tortetix.sgch.R;

public class NoticeChildActivity extends BaseMVVMActivity<NoticeChildViewModel> {
    public ActivityNoticeChildBinding binding;

    public String categoryCode = "";

    /**
     * The same list instance backs the adapter and is handed to PageStateHelper. Adapter positions
     * therefore index straight into it in onItemClicked.
     */
    public final List<NoticeChildListBean.DataDTO.RecordsDTO> records = new ArrayList<>();

    public NoticeChildListAdapter listAdapter;

    /**
     * The last unread record that was tapped and is waiting for a mark-as-read reply. Only one is
     * tracked, so after two quick taps a reply applies to the later record. It is never cleared
     * after use.
     */
    public NoticeChildListBean.DataDTO.RecordsDTO clickedRecord = null;

    /**
     * The category code must already be set when this runs, because it is passed to the view model
     * before the first page is requested.
     */
    @Override
    public void initData() {
        ((NoticeChildViewModel) this.viewModel).setKeyword(categoryCode);
        ((NoticeChildViewModel) this.viewModel).refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A new intent does not reload this list in place. Its title and category code are copied into
     * a bundle and a NoticeChildActivity is started with them. This instance's categoryCode is
     * overwritten along the way.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String str = intent.getStringExtra("title");
            categoryCode = intent.getStringExtra("categoryCode");
            Bundle bundle = new Bundle();
            bundle.putString("title", str);
            bundle.putString("categoryCode", categoryCode);
            startActivityWithBundle(
                    NoticeChildActivity.class,
                    bundle
            );
        }
    }

    /**
     * Runs on the main thread. Only REFRESH_NOTICE_CHILD_LIST triggers a refresh; any other code
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage eventMessage) {

        switch (eventMessage.getCode()) {
            case REFRESH_NOTICE_CHILD_LIST:
                ((NoticeChildViewModel) this.viewModel).refresh();
                break;
        }
    }

    @Override
    public View createContentView() {
        this.binding = ActivityNoticeChildBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void initView() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        EventBus.getDefault().register(this);

        String str = (String) getIntentExtra("title", "消息");

        binding.titleBar.tvTitle.setText(str);

        categoryCode = getIntent().getStringExtra("categoryCode");
        binding.listLayout.recyclerView
                .setLayoutManager(new LinearLayoutManager(this.context));
        listAdapter = new NoticeChildListAdapter(
                R.layout.adapter_notice_child_list,
                records
        );
        binding.listLayout.recyclerView.setAdapter(listAdapter);
        // The starting state shows the empty layout with "加载中" and hides the list until the first
        // page result arrives in renderState.
        binding.listLayout.emptyLayout.setVisibility(View.VISIBLE);
        binding.listLayout.tvEmpty.setText("加载中");
        binding.listLayout.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onAfterInit() {

        ((NoticeChildViewModel) this.viewModel)
                .getPageLiveData()
                .observe(this, this::renderState);

        ((NoticeChildViewModel) this.viewModel)
                .getResultData()
                .observe(this, this::onMarkReadResult);

    }

    @Override
    public void initEvents() {

        binding.titleBar.ivBack.setOnClickListener(this::onBackClicked);

        listAdapter
                .setOnItemClickListener(this::onItemClicked);

        binding.listLayout.refreshLayout.setOnRefreshLoadMoreListener(
                new OnRefreshLoadMoreListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        ((NoticeChildViewModel) NoticeChildActivity.this.viewModel).refresh();
                    }

                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        ((NoticeChildViewModel) NoticeChildActivity.this.viewModel).loadNextPage();
                    }
                }
        );

    }

    private void onBackClicked(View view) {
        closeActivity();
    }

    /**
     * A successful result with items shows the list and lets PageStateHelper merge the page into
     * records. Anything else shows "暂无数据" only for a refresh or while records is still empty. For
     * example, an empty second page while 20 records are shown leaves the list visible, and only
     * the refresh layout is updated by showEmpty.
     */
    private void renderState(ListResult listResult) {

        if (listResult.success && !listResult.list.isEmpty()) {
            binding.listLayout.emptyLayout.setVisibility(View.GONE);
            binding.listLayout.recyclerView.setVisibility(View.VISIBLE);
            PageStateHelper.getInstance().showPage(
                    listResult.isRefresh,
                    listResult.hasMore,
                    records,
                    listResult.list,
                    listAdapter,
                    binding.listLayout.refreshLayout,
                    null
            );
        } else {
            if (listResult.isRefresh || records.isEmpty()) {
                binding.listLayout.emptyLayout.setVisibility(View.VISIBLE);
                binding.listLayout.tvEmpty.setText("暂无数据");
                binding.listLayout.recyclerView.setVisibility(View.GONE);
            }
            PageStateHelper.getInstance().showEmpty(
                    listResult.isRefresh,
                    binding.listLayout.refreshLayout,
                    null
            );
        }

    }

    /**
     * Navigation starts before the mark-as-read request. An entry with isRead 0 is also stored in
     * clickedRecord so the reply can update it.
     */
    private void onItemClicked(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        NoticeChildListBean.DataDTO.RecordsDTO pos = (NoticeChildListBean.DataDTO.RecordsDTO) records.get(position);
        if (pos != null) {

            handlePushAction(pos);
            if (pos.getIsRead() == 0) {
                clickedRecord = pos;
                ((NoticeChildViewModel) this.viewModel)
                        .markAsRead(pos.getTemplateId());
            }
        }

    }

    private void handlePushAction(
            NoticeChildListBean.DataDTO.RecordsDTO recordsDTO
    ) {

        // The push type is trimmed first. An empty or unrecognised type matches no case, so the
        // tap opens nothing.
        String type = TextHelper.trimOrEmpty(recordsDTO.getAndroidAppPushType());

        switch (type) {
            case "native":

                // If nativeName cannot be resolved to a class, the exception is swallowed and
                // nothing opens. The mark-as-read step in onItemClicked still runs.
                try {
                    String nativeName = TextHelper.trimOrEmpty(recordsDTO.getAndroidNativeName());
                    String nativeParams = TextHelper.trimOrEmpty(recordsDTO.getAndroidNativeParams());
                    String isPopupFragment = recordsDTO.getAndroidIsPopupFragment();

                    // An isPopupFragment value of "0" opens the main screen and switches to the
                    // tab at the record's popup position. A value of "1" opens the class named by
                    // nativeName. Any other value, including null, does nothing.
                    if ("0".equals(isPopupFragment)) {
                        ActivityNavigator.getInstance().startActivity(MainNewActivity.class, context);
                        ActivityStackManager.getInstance().getMainActivity().switchTab(recordsDTO.getAndroidPopupFragmentPostion());
                    } else if ("1".equals(isPopupFragment)) {

                        // 解析获得Class
                        Class<?> cls = Class.forName(nativeName);

                        Bundle bundle;


                        // Non-blank params must be a JSON array of objects with type, key and
                        // value. For example, [{"type":"Integer","key":"id","value":5}] becomes
                        // putInt("id", 5). Entries with an unlisted type are skipped.
                        if (!TextHelper.isBlank(nativeParams)) {
                            bundle = new Bundle();

                            // JSON 数组字符串
                            String jsonString = nativeParams;

                            try {
                                // 转换为 JSON 数组
                                JSONArray jsonArray = new JSONArray(jsonString);

                                // 遍历每个对象并写入 Bundle
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String type1 = jsonObject.getString("type");
                                    String key = jsonObject.getString("key");
                                    Object value = jsonObject.get("value");
                                    // Integer and Boolean values are cast directly, so the JSON
                                    // value must already be of that kind. Double, Float and Long
                                    // accept any JSON number.
                                    switch (type1) {
                                        case "String":

                                            bundle.putString(key, (String) value);
                                            break;
                                        case "Integer":

                                            bundle.putInt(key, (Integer) value);
                                            break;
                                        case "Boolean":

                                            bundle.putBoolean(key, (Boolean) value);
                                            break;
                                        case "Double":

                                            bundle.putDouble(key, ((Number) value).doubleValue());
                                            break;
                                        case "Float":

                                            bundle.putFloat(key, ((Number) value).floatValue());
                                            break;
                                        case "Long":

                                            bundle.putLong(key, ((Number) value).longValue());
                                            break;
                                    }
                                }
                            } catch (JSONException e) {

                            }
                            // Runs even if parsing failed partway. Entries read before the
                            // JSONException stay in the bundle and the screen is still opened.
                            ActivityNavigator.getInstance().startActivityWithBundle(
                                    cls,
                                    bundle,
                                    context
                            );
                        } else {

                            // With blank params the class is started without any extras.
                            startActivity2(cls);
                        }
                    }


                } catch (ClassNotFoundException ex) {

                }

                break;
            // A blank H5 path opens nothing. Otherwise WebLinkActivity opens the path under the
            // fixed title "详情".
            case "H5":
                String android_h5_path = TextHelper.trimOrEmpty(recordsDTO.getAndroidH5Path());

                if (!TextHelper.isBlank(android_h5_path)) {

                    Bundle bundle = new Bundle();

                    bundle.putString(WebLinkActivity.EXTRA_TITLE, "详情");

                    bundle.putString(WebLinkActivity.EXTRA_URL, android_h5_path);

                    startActivityWithBundle(
                            WebLinkActivity.class,
                            bundle
                    );
                }
                break;
            // Always opens NoticeContentActivity, even when the plain text is empty. The text
            // travels under the "content" key that that activity reads.
            case "content":
                Bundle cBundle = new Bundle();

                cBundle.putString("content", TextHelper.trimOrEmpty(recordsDTO.getAndroidPlainText()));

                startActivityWithBundle(
                        NoticeContentActivity.class,
                        cBundle
                );
                break;
        }

    }

    /**
     * Acts only on an "ok" reply while a tapped record is pending. It marks that record read
     * locally and redraws the whole list. It then posts two events so the main notice list and the
     * main unread count refresh as well.
     */
    private void onMarkReadResult(String result) {
        if ("ok".equals(result) && clickedRecord != null) {
            clickedRecord.setIsRead(1);
            listAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_NOTICE_MAIN_LIST));
            EventBus.getDefault().post(new EventMessage(EventMessageCode.REFRESH_MAIN_NO_READ_NOTICE));
        }
    }
}
