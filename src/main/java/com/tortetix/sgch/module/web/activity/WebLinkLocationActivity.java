/*
 * Shows a web page under a title bar, with the page address and the title both taken from the
 * launching Intent. It also registers a location model next to the web model. The back key and the
 * title bar's left icon both go through WebViewUtils.handleWebBackPress with the same webView
 * field, so that field must be set before either one fires.
 */
package com.tortetix.sgch.module.web.activity;

import app.net.HttpManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.base.activity.BaseActivity;
import com.tortetix.sgch.module.base.baseEnum.ModelEnum;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.bean.ModelBeanLocation;
import com.tortetix.sgch.module.base.bean.ModelBeanWeb;

import app.util2.TextHelper;
import app.util2.WebViewUtils;

/**
 * 定位界面
 */

public class WebLinkLocationActivity extends BaseActivity {
    /**
     * Intent extra key read in initViews. Its value passes through HttpManager.mapUrl before the
     * WebView loads it.
     */
    public static String EXTRA_URL = "url";
    public static String EXTRA_TITLE = "title";

    public TextView titleView;
    public WebView webView;


    /**
     * Only KEYCODE_BACK triggers any work here. super.onKeyDown is never called, and false is
     * returned for every key, including back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WebViewUtils.handleWebBackPress(WebLinkLocationActivity.this, webView);
        }
        return false;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                WebViewUtils.handleWebBackPress(WebLinkLocationActivity.this, webView);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_webview_cargo;
    }

    /**
     * Looks up webView itself instead of relying on initViews having run, then returns two beans:
     * a WEB bean built from that view and a LOCATION bean with 14.
     */
    @Override
    public com.tortetix.sgch.module.base.bean.BaseModelBean[] getModelBeans() {
        webView = findViewById(R.id.web_view);
        // Location results are not forwarded to the page
        setLocationCallback(new LocationCallback() {
            @Override
            public void onLocationReceived(AMapLocation location) {

            }

            @Override
            public void onLocationError() {

            }

        });
        return new com.tortetix.sgch.module.base.bean.BaseModelBean[]{new ModelBeanWeb(ModelEnum.WEB, webView),
                new ModelBeanLocation(ModelEnum.LOCATION, 14)};
    }

    @Override
    public void initViews() {

        titleView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);


        findViewById(R.id.iv_title_left).setOnClickListener(this::onViewClicked);
        titleView.setText(TextHelper.trimOrEmpty(getIntent().getStringExtra(EXTRA_TITLE)));
        // getStringExtra returns null when the URL extra is absent, and that null is handed to
        // mapUrl unchanged.
        webView.loadUrl(HttpManager.getInstance().mapUrl(getIntent().getStringExtra(EXTRA_URL)));

    }

}
