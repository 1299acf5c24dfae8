/*
 * Hosts a WebView page loaded from the "url" argument, with an optional title bar and
 * pull-to-refresh, and connects it to the page's JavaScript through ModelBeanWeb and a
 * WebCallback. The fragment holds the share sheets, permission dialog and upgrade dialog that
 * WebCallback and its helper callbacks show and dismiss through static accessors. Both scan flows
 * return through onActivityResult. ZXing barcode contents are sent to the page, while request code
 * 821 carries an encrypted JSON payload that is decrypted, parsed and routed to coupon
 * verification, an H5 detail page or a delayed message to the page.
 */
package com.tortetix.sgch.module.web.fragment;

import app.net.HttpManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.base.baseEnum.ModelEnum;
import com.tortetix.sgch.module.base.bean.BaseModelBean;
import com.tortetix.sgch.module.base.bean.ModelBeanWeb;
import com.tortetix.sgch.module.base.fragment.BaseFragment;
import com.tortetix.sgch.module.main.bean.AppVersionBean;
import com.tortetix.sgch.module.main.bean.H5UrlSplicingBean;
import com.tortetix.sgch.module.main.bean.ScanResultBean;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import app.net.H5PageUrls;
import app.dialog.ActionSheetDialog;
import app.dialog.TipDialog;
import app.dialog.UpdateDialog;
import app.util2.AppVersionChecker;
import util.LogUtils;
import app.util2.MarketUtils;
import app.util2.RsaDecryptor;
import app.util2.TextHelper;
import app.util2.ToastUtils;

import navigation.ActivityNavigator;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class WebFragment extends BaseFragment {

    /**
     * Argument key whose value initViews trims and loads as the page address.
     */
    public static String URL_KEY = "url";

    public WebView webView;
    public ProgressBar progressBar;
    public RelativeLayout titleLayout;
    public TextView titleView;
    public ImageView emptyView;
    public SmartRefreshLayout refreshLayout;

    /**
     * The unmapped url from the arguments; autoRefresh refreshes only when it is not blank.
     */
    public String currentUrl = "";

    public ActionSheetDialog shareCommonDialog;
    public ActionSheetDialog shareInfoDialog;
    public TipDialog permissionDialog;
    public UpdateDialog upgradeDialog;

    /**
     * These static accessors let the callback classes read and replace the dialog fields; a null
     * field means no dialog is currently held.
     */
    public static TipDialog getPermissionDialog(WebFragment fragment) {
        return fragment.permissionDialog;
    }

    public static ActionSheetDialog getShareCommonDialog(WebFragment fragment) {
        return fragment.shareCommonDialog;
    }

    public static ActionSheetDialog getShareInfoDialog(WebFragment fragment) {
        return fragment.shareInfoDialog;
    }

    public static UpdateDialog getUpgradeDialog(WebFragment fragment) {
        return fragment.upgradeDialog;
    }

    public static void setPermissionDialog(WebFragment fragment, TipDialog dialog) {
        fragment.permissionDialog = dialog;
    }

    public static void setShareCommonDialog(WebFragment fragment, ActionSheetDialog dialog) {
        fragment.shareCommonDialog = dialog;
    }

    public static void setShareInfoDialog(WebFragment fragment, ActionSheetDialog dialog) {
        fragment.shareInfoDialog = dialog;
    }

    public static void setUpgradeDialog(WebFragment fragment, UpdateDialog dialog) {
        fragment.upgradeDialog = dialog;
    }

    public static void runUpgradeCheck(WebFragment fragment) {
        fragment.checkAppUpgrade();
    }

    /**
     * Asks AppVersionChecker for the latest version. When an upgrade is needed it shows at most
     * one UpdateDialog; otherwise it toasts the returned message or a default text.
     */
    private void checkAppUpgrade() {
        AppVersionChecker.getInstance().getLatestAppVersion(new AppVersionChecker.UpgradeCallback() {
            @Override
            public void needUpgrade(AppVersionBean.DataDTO.AppDTO dto) {
                // A dialog already held blocks a second one; onClose dismisses the dialog and
                // clears the field, so a later check can show it again.
                if (WebFragment.getUpgradeDialog(WebFragment.this) == null) {
                    UpdateDialog dialog = new UpdateDialog(WebFragment.this.context);
                    dialog.setAppInfo(dto);
                    dialog.setListener(new UpdateDialog.UpdateListener() {
                        @Override
                        public void onUpdate() {
                            // Update opens the store listing for the app's package and leaves the
                            // dialog open.
                            MarketUtils.openAppMarket(WebFragment.this.context, "com.tortetix.sgch");
                        }

                        @Override
                        public void onClose() {
                            WebFragment.getUpgradeDialog(WebFragment.this).dismiss();
                            WebFragment.setUpgradeDialog(WebFragment.this, null);
                        }
                    });
                    WebFragment.setUpgradeDialog(WebFragment.this, dialog.build(R.style.UpdateDialogStyle));
                    WebFragment.getUpgradeDialog(WebFragment.this).show();
                }
            }

            @Override
            public void noUpgrade(String message) {
                ToastUtils.getInstance().showToast(TextHelper.trimOrDefault(message, "暂无更新"));
            }
        });
    }

    @Override
    public void initViews() {
        webView = rootView.findViewById(R.id.web_view);
        progressBar = rootView.findViewById(R.id.pgb_load);
        titleLayout = rootView.findViewById(R.id.rl_title);
        titleView = rootView.findViewById(R.id.tv_title);
        emptyView = rootView.findViewById(R.id.empty_view);
        refreshLayout = rootView.findViewById(R.id.sl_refresh);

        // The WebView loads the address after HttpManager.mapUrl maps it, but currentUrl keeps the
        // trimmed, unmapped value.
        String url = TextHelper.trimOrEmpty((String) getArgumentValue(URL_KEY, ""));
        currentUrl = url;
        webView.loadUrl(HttpManager.getInstance().mapUrl(url));

        new StringBuilder().append("===== ").append(currentUrl).append(" =====");

        // Without arguments the title bar keeps its layout visibility; with them it is shown only
        // when hasTitle is true.
        if (getArguments() != null) {
            boolean hasTitle = getArguments().getBoolean("hasTitle", false);
            String title = TextHelper.trimOrEmpty(getArguments().getString("title"));
            if (hasTitle) {
                titleLayout.setVisibility(View.VISIBLE);
                titleView.setText(title);
            } else {
                titleLayout.setVisibility(View.GONE);
            }
        }

        emptyView.setVisibility(View.GONE);
        refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads the WebView and ends the refresh animation at once, without
        // waiting for the page to finish loading.
        refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> this.reloadPage(refreshLayout));
    }

    public final void reloadPage(RefreshLayout refreshLayout) {
        webView.reload();
        this.refreshLayout.finishRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    /**
     * Finds the WebView and progress bar itself rather than relying on initViews having run. It
     * then hands them, with a new WebCallback for this fragment, to the web model.
     */
    @Override
    public BaseModelBean[] getModelBeans() {
        webView = rootView.findViewById(R.id.web_view);
        progressBar = rootView.findViewById(R.id.pgb_load);
        return new BaseModelBean[]{
                new ModelBeanWeb(ModelEnum.WEB, webView, progressBar, new WebCallback(this))
        };
    }

    /**
     * Sends the scan text to the page under the key scanCallback with the action openScan.
     */
    public final void sendScanCallback(String scanResult) {
        Map<String, Object> params = new HashMap<>();
        params.put("scanCallback", scanResult);
        getJsInterface().sendMsgToH5(params, "openScan");
    }

    /**
     * Runs on the worker thread started in onActivityResult. It waits 500 ms, then posts the send
     * to the UI thread, and drops the send if the fragment no longer has an activity.
     */
    public final void delaySendScanCallback(final String scanResult) {
        try {
            Thread.sleep(500);
            android.app.Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> sendScanCallback(scanResult));
            }
        } catch (InterruptedException e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Triggers the refresh layout's refresh, and through its listener reloadPage, only when a url
     * was given.
     */
    public void autoRefresh() {
        if (!TextHelper.isBlank(currentUrl)) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ZXing scans started by WebCallback.startBarCodeScan return here; a cancelled scan has
        // null contents and sends nothing.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null && scanResult.getContents() != null) {
                String result = scanResult.getContents();
                Map<String, Object> params = new HashMap<>();
                params.put("invoiceScanStr", TextHelper.trimOrEmpty(result));
                getJsInterface().sendMsgToH5(params, "openScanInvoice");
                new StringBuilder().append("扫码返回: ").append(result);
            }
        } else if (requestCode == 821) {
            if (data != null) {
                // The payload arrives under "extra_string" and is decrypted before it is parsed as
                // ScanResultBean JSON.
                String scanJson = TextHelper.trimOrEmpty(data.getStringExtra("extra_string"));
                String decryptedJson = RsaDecryptor.decrypt(scanJson);
                ScanResultBean scanResultBean = null;
                // A parse failure is logged and leaves the bean null, and an empty decrypted
                // string also yields null from Gson. In both cases the raw text from before
                // decryption goes to the page.
                try {
                    scanResultBean = new Gson().fromJson(decryptedJson, ScanResultBean.class);
                } catch (Exception e) {
                    LogUtils.error("WebFragment", "scanResult parse error: " + e.getMessage());
                }
                if (scanResultBean != null) {
                    String platform = TextHelper.trimOrEmpty(scanResultBean.getPlatform());
                    String module = TextHelper.trimOrEmpty(scanResultBean.getModule());
                    String function = TextHelper.trimOrEmpty(scanResultBean.getFunction());
                    String scanResultData = TextHelper.trimOrEmpty(scanResultBean.getData());
                    // Only platform "cht" is routed; values of platform, module or function that
                    // match no case do nothing.
                    if ("cht".equals(platform)) {
                        if ("b".equals(module)) {
                            if ("wo".equals(function)) {
                                Bundle bundle = new Bundle();
                                // Example: data "ABC" gives couponVerification +
                                // "?code=ABC&type=1&writeOffType=0", shown with a title bar. The
                                // "awo" case uses writeOffType=1, has no type parameter and hides
                                // the bar.
                                bundle.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.couponVerification + "?code=" + scanResultData + "&type=1&writeOffType=0");
                                bundle.putString(WebLinkActivity.EXTRA_TITLE, "券码核销");
                                bundle.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
                                ActivityNavigator.getInstance().startActivityWithBundle(WebLinkActivity.class, bundle, context);
                            } else if ("awo".equals(function)) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString(WebLinkActivity.EXTRA_URL, H5PageUrls.couponVerification + "?code=" + scanResultData + "&writeOffType=1");
                                bundle1.putString(WebLinkActivity.EXTRA_TITLE, "券码核销");
                                bundle1.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, false);
                                ActivityNavigator.getInstance().startActivityWithBundle(WebLinkActivity.class, bundle1, context);
                            }
                        } else if ("a".equals(module)) {
                            if ("ss".equals(function)) {
                                H5UrlSplicingBean h5UrlSplicingBean = null;
                                try {
                                    // For "ss" the data is itself JSON that names a page and a
                                    // query string.
                                    h5UrlSplicingBean = new Gson().fromJson(scanResultData, H5UrlSplicingBean.class);
                                } catch (Exception e) {
                                    LogUtils.error("WebFragment", "h5UrlSplicing parse error: " + e.getMessage());
                                }
                                if (h5UrlSplicingBean != null) {
                                    String page = TextHelper.trimOrEmpty(h5UrlSplicingBean.getPage());
                                    String value = TextHelper.trimOrEmpty(h5UrlSplicingBean.getValue());
                                    Bundle bundle2 = new Bundle();
                                    // Example: page "detail" and value "id=5" give the stored H5
                                    // prefix + "pages/detail/detail?id=5".
                                    bundle2.putString(WebLinkActivity.EXTRA_URL, UserInfoStore.getH5Prefix(context) + "pages/" + page + "/" + page + "?" + value);
                                    bundle2.putString(WebLinkActivity.EXTRA_TITLE, "详情");
                                    bundle2.putBoolean(WebLinkActivity.EXTRA_HAS_TITLE, true);
                                    ActivityNavigator.getInstance().startActivityWithBundle(WebLinkActivity.class, bundle2, context);
                                }
                            } else if ("dp".equals(function)) {
                                // The send runs on a new thread so that the 500 ms wait in
                                // delaySendScanCallback does not block the UI thread.
                                new Thread(() -> delaySendScanCallback(scanResultData)).start();
                            }
                        }
                    }
                } else {
                    // The page still receives the scan, trimmed, as a url under the openScan
                    // action.
                    Map<String, Object> params = new HashMap<>();
                    params.put("url", TextHelper.trimOrEmpty(scanJson));
                    getJsInterface().sendMsgToH5(params, "openScan");
                }
            }
        }
    }

}
