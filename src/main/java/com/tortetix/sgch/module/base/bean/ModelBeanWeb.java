/*
 * Web module request bundling a WebView, an optional ProgressBar and an OnCallBackListener, built
 * through three constructors. Fields a constructor does not take stay null. The listener interface
 * declares callbacks for share data, page finish, scanning, navigation, title display, withdrawal
 * and upgrade checks. BaseMVVMActivity.initModels has no WEB case, so it reads none of these
 * fields.
 */
package com.tortetix.sgch.module.base.bean;

import android.webkit.WebView;
import android.widget.ProgressBar;

import com.tortetix.sgch.core.util.js.JsShareCommonBean;
import com.tortetix.sgch.core.util.js.JsShareInfoToBean;
import com.tortetix.sgch.module.base.baseEnum.ModelEnum;

/**
 * description： Web
 */
public class ModelBeanWeb extends BaseModelBean {
    private WebView webView;
    /**
     * Only the four-argument constructor sets this, so getProgressBar returns null for beans built
     * with the other two constructors.
     */
    private ProgressBar progressBar;
    public OnCallBackListener onCallBackListener;

    public ModelBeanWeb(ModelEnum modelEnum, WebView webView) {
        super(modelEnum);
        this.webView = webView;
    }

    public ModelBeanWeb(ModelEnum modelEnum, WebView webView, OnCallBackListener onCallBackListener) {
        super(modelEnum);
        this.webView = webView;
        this.onCallBackListener = onCallBackListener;
    }

    public ModelBeanWeb(ModelEnum modelEnum, WebView webView, ProgressBar progressBar, OnCallBackListener onCallBackListener) {
        super(modelEnum);
        this.webView = webView;
        this.progressBar = progressBar;
        this.onCallBackListener = onCallBackListener;
    }

    public OnCallBackListener getOnCallBackListener() {
        return onCallBackListener;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public interface OnCallBackListener {
        void shareInfo(JsShareInfoToBean bean);

        void shareCommon(JsShareCommonBean bean);

        void onPageFinished();

        void openScan();

        void onNavigateInfo(String lng);

        void onShowTitle(String strBundle);

        void openScanBarCode();

        void withdrawal(String tixianParam);

        void checkUpgrade();
    }
}
