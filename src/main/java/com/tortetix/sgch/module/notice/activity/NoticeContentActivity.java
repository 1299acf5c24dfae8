/*
 * Displays one notice's plain text, taken from the "content" extra, under the fixed title "详情",
 * with a back button that closes the screen.
 */
package com.tortetix.sgch.module.notice.activity;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.databinding.ActivityNoticeContentBinding;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.notice.viewmodel.NoticeContentViewModel;

import app.util2.TextHelper;

public class NoticeContentActivity extends BaseMVVMActivity<NoticeContentViewModel> {

    public ActivityNoticeContentBinding binding;

    @Override
    public void initData() {

        // This reads binding, so createContentView must have run before initData. The text is
        // trimmed before it is shown.
        if (getIntent() != null) {
            String stringExtra = getIntent().getStringExtra("content");

            binding.tvContent.setText(TextHelper.trimOrEmpty(stringExtra));
        }

    }

    @Override
    public View createContentView() {
        binding = ActivityNoticeContentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        binding.titleBar.tvTitle.setText("详情");

    }

    @Override
    public void initEvents() {

        binding.titleBar.ivBack.setOnClickListener(this::onBackClicked);

    }

    private void onBackClicked(View view) {
        closeActivity();
    }
}
