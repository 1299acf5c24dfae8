/*
 * Sample screen that shows a hotline count fetched through its view model: createContentView
 * inflates the binding, onAfterInit subscribes to the view model's LiveData, and a button tap
 * starts the request, whose result arrives in showHotLines.
 */
package com.tortetix.sgch.module.sample.activity;

import android.view.View;

import com.tortetix.sgch.databinding.ActivitySampleMvvmBinding;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.hotline.bean.HotLineBean;
import com.tortetix.sgch.module.sample.viewmodel.SampleViewModel;

/**
 * MVVM 样例页。
 * <p>
 * View 只负责展示和发起操作，数据请求交给 {@link SampleViewModel}。
 */
public class SampleMvvmActivity extends BaseMVVMActivity<SampleViewModel> {

    /**
     * Assigned in createContentView; initEvents and the render methods read it, so they rely on
     * inflation having run first.
     */
    public ActivitySampleMvvmBinding binding;

    @Override
    public void initView() {
    }

    @Override
    public void onAfterInit() {
        // View 只观察 ViewModel 暴露出来的结果。
        viewModel.getResult().observe(this, this::showHotLines);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvents() {
        binding.actionButton.setOnClickListener(this::startLoading);
    }

    private void startLoading(View view) {
        // 点这个按钮才发请求，而不是在 Activity 初始化里默认拉取。
        binding.titleText.setText("加载中…");
        viewModel.fetchHotLines();
    }

    public final void showHotLines(HotLineBean.DataDTO data) {
        // A null org list counts as zero, so a response without one shows 0 instead of throwing.
        int count = data.getOrgList() == null ? 0 : data.getOrgList().size();
        // 页面只渲染结果数量摘要。
        binding.titleText.setText("加载成功，共 " + count + " 组高速热线数据");
    }

    @Override
    public View createContentView() {
        binding = ActivitySampleMvvmBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
