package com.tortetix.sgch.core.util.js;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.core.manager.UserInfoStore;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import app.net.JsonParser;
import app.util2.CommonUtils;
import app.util2.ToastUtils;

/**
 * The bridge between the app and its H5 pages, added to a WebView as "AndroidWebView".
 * The page calls the {@link JavascriptInterface} methods; the app answers through
 * {@link #showInfoFromJs(String)} and {@link #sendMsgToH5(Map, String)}.
 */
public class JSInterface {

    /**
     * What the page asks the native side to do. Called on the main thread.
     */
    public interface OnFinishCallBack {
        void onFinish();

        void showTitle(String title);

        void setNavigateBean(String jsonData);

        void shareCommon(JsShareCommonBean jsShareCommonBean);

        void shareInfo(JsShareInfoToBean jsShareInfoToBean);

        void openScan();

        void withdrawal(String userInfo);

        void checkUpgrade();

        void openScanBarCode();
    }

    private final Context context;
    private final WebView webView;
    private final OnFinishCallBack callBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The last position the page may read through getLocation. */
    private AMapLocation location;

    public JSInterface(Context context, WebView webView, OnFinishCallBack callBack) {
        this.context = context;
        this.webView = webView;
        this.callBack = callBack;
    }

    /**
     * Keeps the latest position for the page.
     */
    public void setLocation(AMapLocation location) {
        this.location = location;
    }

    /**
     * Hands a comma-separated message ("initTab,2", "nativeMsg,0") to the page's
     * showInfoFromJs(msg) function.
     */
    public void showInfoFromJs(String msg) {
        runJs("showInfoFromJs(" + new Gson().toJson(msg) + ")");
    }

    /**
     * Hands a typed message to the page's sendMsgToH5(json) function; the json is
     * {"type": type, "data": params}.
     */
    public void sendMsgToH5(Map<String, Object> params, String type) {
        Map<String, Object> message = new HashMap<>();
        message.put("type", type);
        message.put("data", params);
        runJs("sendMsgToH5(" + new Gson().toJson(message) + ")");
    }

    private void runJs(String script) {
        if (webView == null) {
            return;
        }
        webView.post(() -> webView.evaluateJavascript(script, null));
    }

    private void onMain(Runnable action) {
        if (callBack != null) {
            mainHandler.post(action);
        }
    }

    /** The page closes itself. */
    @JavascriptInterface
    public void finish() {
        onMain(callBack::onFinish);
    }

    /** The page sets the native title. */
    @JavascriptInterface
    public void showTitle(String title) {
        onMain(() -> callBack.showTitle(title));
    }

    /** The page sets the native title bar's button (JsNavigateToWithBtnBean as json). */
    @JavascriptInterface
    public void setNavigateBean(String jsonData) {
        onMain(() -> callBack.setNavigateBean(jsonData));
    }

    /** The page asks to share a link (JsShareCommonBean as json). */
    @JavascriptInterface
    public void shareCommon(String jsonData) {
        JsShareCommonBean bean = JsonParser.getInstance().parseJson(jsonData, JsShareCommonBean.class,
                BeanCode.JS_SHARE_INFO);
        if (bean != null) {
            onMain(() -> callBack.shareCommon(bean));
        }
    }

    /** The page asks to share one information item (JsShareInfoToBean as json). */
    @JavascriptInterface
    public void shareInfo(String jsonData) {
        JsShareInfoToBean bean = JsonParser.getInstance().parseJson(jsonData, JsShareInfoToBean.class,
                BeanCode.JS_SHARE_INFO);
        if (bean != null) {
            onMain(() -> callBack.shareInfo(bean));
        }
    }

    /** The page asks for the QR scanner. */
    @JavascriptInterface
    public void openScan() {
        onMain(callBack::openScan);
    }

    /** The page asks for the bar-code scanner. */
    @JavascriptInterface
    public void openScanBarCode() {
        onMain(callBack::openScanBarCode);
    }

    /** The page starts a withdrawal with the given user info. */
    @JavascriptInterface
    public void withdrawal(String userInfo) {
        onMain(() -> callBack.withdrawal(userInfo));
    }

    /** The page asks for an app update check. */
    @JavascriptInterface
    public void checkUpgrade() {
        onMain(callBack::checkUpgrade);
    }

    /**
     * The selectCity page hands back the chosen city as "<city name>-<city code>" to the place
     * picker (AreaChooseActivity), then closes itself through {@link #finish()}.
     */
    @JavascriptInterface
    public void chooseCity(String data) {
        EventBus.getDefault().post(new EventMessage(EventMessageCode.FOR_RESULT_CHOOSE_CITY_NAME_CODE, null,
                new Intent().putExtra("data", data)));
    }

    /**
     * The page asks WeChat to pay its order: json with PayReq's fields (appId, partnerId, prepayId,
     * packageValue, nonceStr, timeStamp, sign) and the freight platform's token (logisticsToken).
     * The prepay id and the token are kept for WXPayEntryActivity's report of WeChat's answer.
     */
    @JavascriptInterface
    public void wxPay(String jsonData) {
        JsonObject order = new Gson().fromJson(jsonData, JsonObject.class);
        PayReq request = new Gson().fromJson(order, PayReq.class);
        UserInfoStore.setPrePayId(context, request.prepayId);
        UserInfoStore.setLogisticsToken(context, order.has("logisticsToken") ? order.get("logisticsToken").getAsString() : "");
        mainHandler.post(() -> {
            IWXAPI api = CommonUtils.getWxApi(context);
            if (api.isWXAppInstalled()) {
                api.sendReq(request);
            } else {
                ToastUtils.getInstance().showToast("请先安装微信");
            }
        });
    }

    /**
     * The page reads the last known position as json {latitude, longitude, address, city, adCode},
     * or "" when none is known yet.
     */
    @JavascriptInterface
    public String getLocation() {
        AMapLocation current = location;
        if (current == null) {
            return "";
        }
        Map<String, Object> data = new HashMap<>();
        data.put("latitude", current.getLatitude());
        data.put("longitude", current.getLongitude());
        data.put("address", current.getAddress());
        data.put("city", current.getCity());
        data.put("adCode", current.getAdCode());
        return new Gson().toJson(data);
    }
}
