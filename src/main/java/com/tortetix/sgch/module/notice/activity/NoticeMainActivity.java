package com.tortetix.sgch.module.notice.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.databinding.ActivityNoticeMainBinding;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.notice.adapter.NoticeMainAdapter;
import com.tortetix.sgch.module.notice.bean.NoticeMainListBean;
import com.tortetix.sgch.module.notice.viewmodel.NoticeMainViewModel;

import app.dialog.ChoiceDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util2.TextHelper;
import app.util2.ToastUtils;
import app.util2.DensityUtils;

// 通知主页面
public class NoticeMainActivity extends BaseMVVMActivity<NoticeMainViewModel> {
    public ActivityNoticeMainBinding binding;

    public RequestManager requestManager;

    public final List<NoticeMainListBean.DataDTO> dataList = new ArrayList<>();

    public NoticeMainAdapter adapter;

    public ChoiceDialog notificationDialog;

    // 首次进入时显示通知权限引导弹窗
    public final void checkNotificationGuide() {
        boolean firstOpen = TextHelper.isBlank(UserInfoStore.getFirstOpenBadge(context));
        if (firstOpen) {
            UserInfoStore.setFirstOpenBadge(context, "1");
            showNotificationDialog();
        }
    }

    // 请求服务列表数据
    @Override
    public void initData() {
        checkNotificationGuide();
        viewModel.loadNotices(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        switch (message.getCode()) {
            case REFRESH_NOTICE_MAIN_LIST: {  // 刷新服务数据
                viewModel.loadNotices(false);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public View createContentView() {
        binding = ActivityNoticeMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // 状态栏深色字体
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        // 注册EventBus
        EventBus.getDefault().register(this);
        // 设置标题
        binding.contentText.setText("消息");

        requestManager = Glide.with(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NoticeMainAdapter(R.layout.item_notice_main, dataList, requestManager);
        binding.recyclerView.setAdapter(adapter);
        // 隐藏列表，显示没有数据提示
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.titleText.setText("加载中");
        binding.recyclerView.setVisibility(View.GONE);
        // 关闭上滑加载更多
        binding.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onAfterInit() {
        viewModel.getNoticeList().observe(this, this::showList);
        viewModel.getRefreshFinished().observe(this, this::onLoadingChanged);
    }

    @Override
    public void initEvents() {
        // 监听返回
        binding.secondImage.setOnClickListener(this::onBackClick);
        // 监听设置
        binding.firstImage.setOnClickListener(this::onSettingClick);
        // 监听点击事件
        adapter.setOnItemClickListener(this::onItemClick);
        // 监听列表刷新
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    // 关闭页面
    private void onBackClick(View view) {
        closeActivity();
    }

    // 打开通知设置
    private void onSettingClick(View view) {
        showNotificationDialog();
    }

    // 列表点击事件
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        NoticeMainListBean.DataDTO dataDTO = dataList.get(position);
        if (dataDTO != null) {
            // 防空处理
            String categoryCode = TextHelper.trimOrEmpty(dataDTO.getCategoryCode());
            String categoryName = TextHelper.trimOrEmpty(dataDTO.getCategoryName());
            Bundle bundle = new Bundle();
            bundle.putString("categoryCode", categoryCode);
            bundle.putString("title", categoryName);
            startActivityWithBundle(NoticeChildActivity.class, bundle);
        } else {
            ToastUtils.getInstance().showToast("暂无数据");
        }
    }

    // 下拉刷新
    public final void onRefresh(RefreshLayout refreshLayout) {
        viewModel.loadNotices(true);
    }

    // 刷新列表
    public final void showList(List<NoticeMainListBean.DataDTO> data) {
        if (data != null && !data.isEmpty()) {
            dataList.clear();
            dataList.addAll(data);
            adapter.notifyDataSetChanged();

            // 隐藏没有数据提示，显示列表
            binding.contentLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            // 显示没有数据提示，隐藏列表
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.titleText.setText("暂无数据");
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    // 刷新结束
    public final void onLoadingChanged(Boolean refreshFinished) {
        binding.refreshLayout.finishRefresh();
    }

    // 显示【通知权限引导弹窗】
    public final void showNotificationDialog() {
        ChoiceDialog.Builder builder = new ChoiceDialog.Builder(context);
        builder.setListener(new ChoiceDialog.Builder.ChoiceListener() {
            @Override
            public void onPositive(ChoiceDialog dialog) {
                dialog.dismiss();
                notificationDialog = null;
                // 跳转系统设置页面
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT >= 26) { // 8.0及以上版本
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else {
                    // 8.0以下版本
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                }
                startActivity(intent);
            }

            @Override
            public void onNegative(ChoiceDialog dialog) {
                dialog.dismiss();
                notificationDialog = null;
            }
        });
        builder.setCancelable(false);
        notificationDialog = builder.create();
        notificationDialog.show();
        Window window = notificationDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtils.dp2px(context, 280.0F);
        layoutParams.height = DensityUtils.dp2px(context, 360.0F);
        notificationDialog.getWindow().setAttributes(layoutParams);
    }
}
