package com.tortetix.sgch.module.web.fragment;

import android.content.Context;
import android.net.Uri;

import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.core.util.js.JsShareInfoToBean;

import app.dialog.ActionSheetDialog;
import app.util2.AppConfig;
import app.util2.Base64Utils;
import app.util2.TextHelper;
import app.util2.WeChatShare;

import share.ShareReporter;

/**
 * Share options for an info item. Each option shares through WeChatShare, writes global AppConfig
 * fields and reports the outcome.
 */
public class ShareInfoCallback implements ActionSheetDialog.OptionListener {

    public final WebCallback callback;
    public final JsShareInfoToBean bean;

    public ShareInfoCallback(WebCallback callback, JsShareInfoToBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onFirstOption() {
        // The last argument is 1 (WeChat moments) here and 0 (a WeChat friend) in onSecondOption.
        // The report type is 1 here and 2 there.
        boolean result = WeChatShare.shareWebpage(callback.fragment.context, TextHelper.trimOrEmpty(bean.getUrl()), TextHelper.trimOrEmpty(bean.getTitle()), TextHelper.trimOrEmpty(bean.getContent()), R.drawable.app_logo, 1);
        // AppConfig fields are static, so each share overwrites the values left by the previous
        // one.
        AppConfig.netType = 0;
        AppConfig.loginStatus = 1;
        AppConfig.phone = TextHelper.trimOrEmpty(bean.getInfoId());
        ShareReporter.getInstance().report(AppConfig.phone, 1, result ? 1 : 0);
        WebFragment.getShareInfoDialog(callback.fragment).dismiss();
    }

    @Override
    public void onSecondOption() {
        // Example: "p?id=1" becomes "p?id=1&isShare=true&recommender=<Base64 user id>&title=T".
        String url = sharedLink(callback.fragment.context, bean.getUrl()) + "&title=" + Uri.encode(TextHelper.trimOrEmpty(bean.getTitle()));
        boolean result = WeChatShare.shareWebpage(callback.fragment.context, url, TextHelper.trimOrEmpty(bean.getTitle()), TextHelper.trimOrEmpty(bean.getContent()), R.drawable.app_logo, 0);
        AppConfig.netType = 0;
        AppConfig.loginStatus = 0;
        AppConfig.phone = TextHelper.trimOrEmpty(bean.getInfoId());
        ShareReporter.getInstance().report(AppConfig.phone, 2, result ? 1 : 0);
        WebFragment.getShareInfoDialog(callback.fragment).dismiss();
    }

    /**
     * The page's url marked as shared by this user: "isShare=true&recommender=<Base64 user id>",
     * joined with "&" when the url carries a query already, else with "?"; the value is
     * percent-encoded.
     */
    public static String sharedLink(Context context, String url) {
        String baseUrl = TextHelper.trimOrEmpty(url);
        return baseUrl + (baseUrl.contains("?") ? "&" : "?") + "isShare=true&recommender=" + Uri.encode(Base64Utils.encodeBase64(UserInfoStore.getUserId(context)));
    }
}
