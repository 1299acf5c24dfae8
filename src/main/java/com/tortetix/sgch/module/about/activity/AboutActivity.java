package com.tortetix.sgch.module.about.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseMVVMActivity;
import com.tortetix.sgch.module.base.mvvm.NoOpViewModel;
import com.tortetix.sgch.module.main.bean.AppVersionBean;
import com.tortetix.sgch.module.privacy.activity.PermissionManageActivity;
import com.tortetix.sgch.module.privacy.activity.UserCollectionListActivity;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import app.dialog.UpdateDialog;

import app.net.ApiUrls;
import app.net.H5PageUrls;

import app.util2.AppVersion;
import app.util2.AppVersionChecker;
import app.util2.MarketUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

import java.util.Calendar;
import java.util.Locale;

public class AboutActivity extends BaseMVVMActivity<NoOpViewModel> {
    public LinearLayout permissionLayout;
    public LinearLayout collectionLayout;
    public LinearLayout infoLayout;
    public TextView copyrightText;

    public ImageView backButton;
    public TextView titleText;

    public ImageView logoImage;
    public TextView labelText;
    public TextView versionText;

    public TextView userAgreementText;
    public TextView privacyPolicyText;

    public RelativeLayout updateLayout;
    public View dividerView;

    /**
     * Written only by onVersionLongClick. It stays 0 until a base URL matches, and when none
     * matches on a later press it keeps the value from the earlier press.
     */
    public int appType = 0; // 1 - APP测试版 2 -> 正式版 3 -> 其他版本（测试） 4 -> 其他版本（正式）
    /**
     * Also written only by onVersionLongClick, which assigns 1, 2 or 3 on every press.
     */
    public int h5Type = 0; // 1 普通版 2 物流版 3 -> 未知

    @Override public void initData() {}
    /**
     * Inflated with no parent, so the root gets no layout params from a container.
     */
    @Override public View createContentView() {
        return View.inflate(context, R.layout.activity_about_v2, null);
    }

    /**
     * Looks up every view field by id. The listeners attached in initEvents dereference these
     * fields, so they must be filled first.
     */
    @Override public void initView() {
        titleText = (TextView)findViewById(R.id.titleTextView);
        logoImage = (ImageView)findViewById(R.id.imageView);
        labelText = (TextView)findViewById(R.id.label);
        versionText = (TextView)findViewById(R.id.version);
        backButton = (ImageView)findViewById(R.id.backImageView);
        privacyPolicyText = (TextView)findViewById(R.id.desText1);
        userAgreementText = (TextView)findViewById(R.id.desText);
        updateLayout = (RelativeLayout)findViewById(R.id.layout2);
        dividerView = findViewById(R.id.divider4);
        permissionLayout = (LinearLayout)findViewById(R.id.layout);
        collectionLayout = (LinearLayout)findViewById(R.id.collect_layout);
        infoLayout = (LinearLayout)findViewById(R.id.info_layout);
        copyrightText = (TextView)findViewById(R.id.copyright);
        // Switches the status bar to dark icons through ImmersionBar.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        titleText.setText(R.string.page_string_ag_about_title);
        // Locale.CHINA fixes the formatting locale; for example, a version name of 2.3.1 is shown
        // as V2.3.1.
        versionText.setText(String.format(Locale.CHINA, "V%s", AppVersion.getVersionName()));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        copyrightText.setText(String.format("Copyright © 2021-%d Example Co. ALL Rights Reserved", year));
    }

    @Override public void initEvents() {
        backButton.setOnClickListener(this::onBackClick);
        userAgreementText.setOnClickListener(this::onUserAgreementClick);
        privacyPolicyText.setOnClickListener(this::onPrivacyClick);
        updateLayout.setOnClickListener(this::onCheckUpdateClick);
        // A long press on the logo shows the build diagnostics toast instead of opening a screen.
        logoImage.setOnLongClickListener(this::onVersionLongClick);
        permissionLayout.setOnClickListener(this::onPermissionClick);
        collectionLayout.setOnClickListener(this::onCollectionClick);
        infoLayout.setOnClickListener(this::onThirdPartyClick);
    }

    private void onBackClick(View view) {
        closeActivity();
    }

    private void onUserAgreementClick(View view) {
        // All three web handlers build the same bundle shape: a URL, an empty title and
        // EXTRA_HAS_TITLE set to true. Only the chosen URL differs.
        Bundle bundle = new Bundle();
        bundle.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.privacyPolicy);
        bundle.putString(WebLinkActivity.EXTRA_TITLE, "");
        bundle.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
        startActivityWithBundle(WebLinkActivity.class, bundle);
    }

    private void onPermissionClick(View view) {
        startActivity2(PermissionManageActivity.class);
    }

    public final void onPrivacyClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.userAgreement);
        bundle.putString(WebLinkActivity.EXTRA_TITLE, "");
        bundle.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
        startActivityWithBundle(WebLinkActivity.class, bundle);
    }

    public final void onCheckUpdateClick(View view) {
        AppVersionChecker.getInstance().getLatestAppVersion(new UpgradeCheckCallback(this));
    }

    /**
     * Builds a two-line toast. The first line names the API environment and the H5 flavour; the
     * second gives a verdict chosen from the appType and h5Type pair.
     */
    public final boolean onVersionLongClick(View view) {
        StringBuilder showBuilder = new StringBuilder();

        // Compares ApiUrls.baseUrl for exact equality against fixed strings, and the first
        // matching branch wins.
        if ("https://api.example".equals(ApiUrls.baseUrl)) {
            showBuilder.append("正式版本-");
            appType = 2;
        } else if ("http://203.0.113.10".equals(ApiUrls.baseUrl)) {
            showBuilder.append("其他版本（测试）-");
            appType = 3;
        } else if ("https://api.example".equals(ApiUrls.baseUrl)) {
            showBuilder.append("其他版本（正式）-");
            appType = 4;
        }

        // The check for "/sgch_h5/" runs first but does not catch freight paths, because
        // "/sgch_h5_freightTransport/" has an underscore after h5, not a slash. Such a path gives
        // h5Type 2.
        if (H5PageUrls.pages.contains("/sgch_h5/")) {
            showBuilder.append("（普通版本）");
            h5Type = 1;
        } else if (H5PageUrls.pages.contains("/sgch_h5_freightTransport/")){
            showBuilder.append("（物流版本）");
            h5Type = 2;
        } else {
            showBuilder.append("（其他版本）");
            h5Type = 3;
        }

        showBuilder.append("\n");

        // Only appType values 1 to 4 append a second line; with appType 0 the toast ends after the
        // newline. For example, appType 2 with h5Type 2 appends the release-app, logistics-H5
        // line.
        if (appType == 1 && h5Type == 1) {
            showBuilder.append("测试版本APP，普通版本H5");
        } else if (appType == 1 && h5Type == 2) {
            showBuilder.append("测试版本APP，物流版本H5");
        } else if (appType == 1 && h5Type == 3) {
            showBuilder.append("测试版本APP，错误版本H5，请检查路径是否正确");
        } else if (appType == 2 && h5Type == 1) {
            showBuilder.append("正式版本APP，普通版本H5");
        } else if (appType == 2 && h5Type == 2) {
            showBuilder.append("正式版本APP，物流版本H5");
        } else if (appType == 2 && h5Type == 3) {
            showBuilder.append("正式版本APP，错误版本H5，请检查路径是否正确");
        } else if (appType == 3 && h5Type == 1) {
            showBuilder.append("测试版本地址但为release的APP，普通版本H5");
        } else if (appType == 3 && h5Type == 2) {
            showBuilder.append("测试版本地址但为release的APP，物流版本H5");
        } else if (appType == 3 && h5Type == 3) {
            showBuilder.append("测试版本地址但为release的APP，错误版本H5，请检查路径是否正确");
        } else if (appType == 4 && h5Type == 1) {
            showBuilder.append("正式版本地址但为debug的APP，普通版本H5");
        } else if (appType == 4 && h5Type == 2) {
            showBuilder.append("正式版本地址但为debug的APP，物流版本H5");
        } else if (appType == 4 && h5Type == 3) {
            showBuilder.append("正式版本地址但为debug的APP，错误版本H5，请检查路径是否正确");
        }

        ToastUtils.getInstance().showLongCustomToast(showBuilder.toString());
        // Returning false leaves the long press unconsumed.
        return false;
    }

    public final void onCollectionClick(View view) {
        startActivity2(UserCollectionListActivity.class);
    }

    public final void onThirdPartyClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString(WebLinkActivity.EXTRA_TITLE, "");
        bundle.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.thirdPartySharedInventory);
        bundle.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
        startActivityWithBundle(WebLinkActivity.class, bundle);
    }

    /**
     * Receives the result of the version query. It holds the activity so it can reach its context
     * and its upgradeDialog slot.
     */
    public static class UpgradeCheckCallback implements AppVersionChecker.UpgradeCallback {
        public final AboutActivity activity;

        public UpgradeCheckCallback(AboutActivity activity) {
            this.activity = activity;
        }

        @Override
        public void needUpgrade(AppVersionBean.DataDTO.AppDTO appInfo) {
            // The null check stops repeated update taps from stacking dialogs while one is still
            // open.
            if(getUpgradeDialog(activity) == null) {
                UpdateDialog updateDialog = new UpdateDialog(getContext(activity));
                updateDialog.setAppInfo(appInfo);
                updateDialog.setListener(new UpgradeDialogListener(this));
                // build applies R.style.update_dialog, and the stored result is the dialog that
                // onClose later dismisses.
                setUpgradeDialog(activity, updateDialog.build(R.style.update_dialog));
                getUpgradeDialog(activity).show();
            }
        }

        @Override
        public void noUpgrade(String msg) {
            // Passes msg through TextHelper.trimOrDefault, which falls back to a fixed no-update
            // text.
            ToastUtils.getInstance().showToast(TextHelper.trimOrDefault(msg, "暂无更新"));
        }

        /**
         * Routes the dialog's button events back to the activity through the enclosing callback.
         */
        public static class UpgradeDialogListener implements UpdateDialog.UpdateListener {
            public final UpgradeCheckCallback callback;

            public UpgradeDialogListener(UpgradeCheckCallback callback) {
                this.callback = callback;
            }

            @Override public void onUpdate() {
                // Opens the app market page for the app's own package id, using the activity's
                // context.
                MarketUtils.openAppMarket(getAppContext(callback.activity), "com.tortetix.sgch");
            }

            @Override public void onClose() {
                // Dismissing and then clearing the slot lets the next needUpgrade see null and
                // build a fresh dialog.
                getUpgradeDialog(callback.activity).dismiss();
                setUpgradeDialog(callback.activity, null);
            }
        }
    }

    /**
     * Shared dialog slot, set in needUpgrade and cleared in onClose.
     */
    public UpdateDialog upgradeDialog;
    /**
     * These static accessors let the static nested classes read and write the activity's fields.
     * getContext and getAppContext both return the same context field.
     */
    public static Context getContext(AboutActivity activity) {
        return activity.context;
    }
    public static UpdateDialog getUpgradeDialog(AboutActivity activity) {
        return activity.upgradeDialog;
    }
    public static void setUpgradeDialog(AboutActivity activity, UpdateDialog dialog) {
        activity.upgradeDialog = dialog;
    }
    public static Context getAppContext(AboutActivity activity) {
        return activity.context;
    }
}
