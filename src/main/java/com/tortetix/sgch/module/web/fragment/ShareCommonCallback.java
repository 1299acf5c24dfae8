/*
 * Handles the two options of the common share sheet opened by WebCallback.shareCommon, sharing the
 * page described by the JavaScript bean to WeChat. Each option trims the bean fields, cuts the
 * description to 20 characters and marks the url with isShare=true before sharing. It then records
 * AppConfig state for "clockActivity" shares and dismisses the sheet stored on the fragment.
 */
package com.tortetix.sgch.module.web.fragment;

import com.tortetix.sgch.R;
import com.tortetix.sgch.core.util.js.JsShareCommonBean;

import app.dialog.ActionSheetDialog;
import app.util2.AppConfig;
import app.util2.TextHelper;
import app.util2.WeChatShare;

public class ShareCommonCallback implements ActionSheetDialog.OptionListener {

    public final WebCallback callback;
    public final JsShareCommonBean bean;

    public ShareCommonCallback(WebCallback callback, JsShareCommonBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onFirstOption() {
        String content = TextHelper.trimOrEmpty(bean.getContent());
        // Example: a 25-character content keeps only its first 20 characters, while one of 20
        // characters or fewer is passed unchanged.
        content = content.length() > 20 ? content.substring(0, 20) : content;
        String url = TextHelper.trimOrEmpty(bean.getUrl());
        // Example: "p" becomes "p?isShare=true" and "p?id=1" becomes "p?id=1&isShare=true".
        url = url.contains("?") ? url + "&isShare=true" : url + "?isShare=true";
        WeChatShare.shareWebpage(callback.fragment.context, url, TextHelper.trimOrEmpty(bean.getTitle()), content, R.drawable.app_logo, 1);
        // Only "clockActivity" shares write AppConfig. loginStatus is 1 here and 0 in
        // onSecondOption.
        if ("clockActivity".equals(TextHelper.trimOrEmpty(bean.getType()))) {
            AppConfig.netType = 2;
            AppConfig.loginStatus = 1;
            AppConfig.deviceId = TextHelper.trimOrEmpty(bean.getCustomMsg1());
        }
        // The sheet is dismissed through the field that WebCallback.shareCommon set when it showed
        // the sheet.
        WebFragment.getShareCommonDialog(callback.fragment).dismiss();
    }

    @Override
    public void onSecondOption() {
        String content = TextHelper.trimOrEmpty(bean.getContent());
        content = content.length() > 20 ? TextHelper.trimOrEmpty(content).substring(0, 20) : content;
        String url = TextHelper.trimOrEmpty(bean.getUrl());
        url = url.contains("?") ? url + "&isShare=true" : url + "?isShare=true";
        // The last argument is 0 (a WeChat friend) here and 1 (WeChat moments) in onFirstOption.
        WeChatShare.shareWebpage(callback.fragment.context, url, TextHelper.trimOrEmpty(bean.getTitle()), content, R.drawable.app_logo, 0);
        if ("clockActivity".equals(TextHelper.trimOrEmpty(bean.getType()))) {
            AppConfig.netType = 2;
            AppConfig.loginStatus = 0;
            AppConfig.deviceId = TextHelper.trimOrEmpty(bean.getCustomMsg1());
        }
        WebFragment.getShareCommonDialog(callback.fragment).dismiss();
    }

}
