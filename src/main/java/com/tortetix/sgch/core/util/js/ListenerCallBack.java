/*
 * Adapts the bridge's main-thread requests to the listener held by a ModelBeanWeb, and closing to
 * a Runnable supplied by the screen. Each method but onFinish looks the listener up again on every
 * call, so one set or cleared later takes effect at once, and while none is set the request is
 * dropped without notice.
 */
package com.tortetix.sgch.core.util.js;

import com.tortetix.sgch.module.base.bean.ModelBeanWeb;

/**
 * Hands a page's bridge calls to the screen's ModelBeanWeb listener, while it has one; finish runs
 * the screen's own close action. Activities and fragments bind their bridge through it.
 */
public class ListenerCallBack implements JSInterface.OnFinishCallBack {

    /**
     * Must not be null: every method except onFinish calls its getter directly.
     */
    private final ModelBeanWeb modelBeanWeb;
    /**
     * Must not be null either; onFinish runs it with no check.
     */
    private final Runnable close;

    public ListenerCallBack(ModelBeanWeb modelBeanWeb, Runnable close) {
        this.modelBeanWeb = modelBeanWeb;
        this.close = close;
    }

    /**
     * Runs even when no listener is set, since closing does not go through it.
     */
    @Override
    public void onFinish() {
        close.run();
    }

    @Override
    public void showTitle(String title) {
        if (modelBeanWeb.getOnCallBackListener() != null) {
            modelBeanWeb.getOnCallBackListener().onShowTitle(title);
        }
    }

    /**
     * Passes the page's JsNavigateToWithBtnBean json through unparsed, under the listener's
     * onNavigateInfo name.
     */
    @Override
    public void setNavigateBean(String des) {
        if (modelBeanWeb.getOnCallBackListener() != null) {
            modelBeanWeb.getOnCallBackListener().onNavigateInfo(des);
        }
    }

    @Override
    public void shareCommon(JsShareCommonBean shareCommonBean) {
        if (modelBeanWeb.getOnCallBackListener() != null) {
            modelBeanWeb.getOnCallBackListener().shareCommon(shareCommonBean);
        }
    }

    @Override
    public void shareInfo(JsShareInfoToBean shareInfoToBean) {
        if (modelBeanWeb.getOnCallBackListener() != null) {
            modelBeanWeb.getOnCallBackListener().shareInfo(shareInfoToBean);
        }
    }

    @Override
    public void openScan() {
        if (modelBeanWeb.getOnCallBackListener() != null) {
            modelBeanWeb.getOnCallBackListener().openScan();
        }
    }

    @Override
    public void withdrawal(String userInfo) {
        if (modelBeanWeb.getOnCallBackListener() != null) {
            modelBeanWeb.getOnCallBackListener().withdrawal(userInfo);
        }
    }

    @Override
    public void checkUpgrade() {
        if (modelBeanWeb.getOnCallBackListener() != null) {
            modelBeanWeb.getOnCallBackListener().checkUpgrade();
        }
    }

    @Override
    public void openScanBarCode() {
        if (modelBeanWeb.getOnCallBackListener() != null) {
            modelBeanWeb.getOnCallBackListener().openScanBarCode();
        }
    }
}
