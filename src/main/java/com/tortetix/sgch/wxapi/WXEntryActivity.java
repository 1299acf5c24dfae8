/*
 * Receives WeChat SDK callbacks for both share and login results in one activity. onCreate and
 * onNewIntent hand the launching intent to the SDK, which calls back onResp. A successful share
 * picks one of three report requests from AppConfig.netType and posts it to the server. A
 * successful authorization forwards the returned code to subscribers through EventBus. The
 * activity finishes right after a report is queued, so the HTTP callbacks run after it is closed
 * and use it only as the target of the static retry helpers.
 */
package com.tortetix.sgch.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tortetix.sgch.core.http.BeanCode;
import com.tortetix.sgch.core.manager.EventMessage;
import com.tortetix.sgch.core.manager.EventMessageCode;
import com.tortetix.sgch.module.main.bean.ShareRecordsBean;
import com.tortetix.sgch.wxapi.bean.ClockActivityRecordsBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.net.ApiUrls;
import app.net.HttpManager;
import app.net.JsonParser;
import app.net.ResultCallback;
import app.net.ResultChecker;

import app.util2.AppConfig;
import app.util2.CommonUtils;
import app.util2.TextHelper;
import app.util2.ToastUtils;

/**
 * 收到回调时，WXEntryActivity 的 onReq、onResp的方法会被调用
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this activity as the handler is what routes the parsed response into onResp
        // below; nothing else in the class starts work on launch.
        CommonUtils.getWxApi(this).handleIntent(getIntent(), this);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so the getIntent call below gives the SDK the new callback
        // intent rather than the one that first started the activity.
        setIntent(intent);

        CommonUtils.getWxApi(this).handleIntent(getIntent(), this);
    }

    /**
     * Requests sent from WeChat to the app are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq baseResp) {

    }

    /**
     * Denial and cancellation just close the activity. For ERR_OK the response type picks the
     * share branch (2) or the login branch (1). Any other error code, or ERR_OK with another type,
     * ends without finish(), leaving the activity open.
     */
    @Override
    public void onResp(BaseResp resp) {
        int type = resp.getType();
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;

            case BaseResp.ErrCode.ERR_OK:

                // 分享回调
                if (type == 2) {

                    // 上报
                    if (AppConfig.netType == 0) { // 文章
                        // The second argument is 2 when AppConfig.loginStatus is 0 and 1
                        // otherwise, and shareStatus is fixed at 3; for example loginStatus 0
                        // posts sharePlatform 2, shareStatus 3.
                        reportInfoShare(AppConfig.phone, AppConfig.loginStatus == 0 ? 2 : 1, 3);
                    } else if (AppConfig.netType == 1) { // 组织
                        // Same sharePlatform mapping as above; AppConfig.email is passed as orgId
                        // and AppConfig.appKey as orgName.
                        reportOrgShare(AppConfig.email,AppConfig.loginStatus == 0 ? 2 : 1,3,AppConfig.appKey);
                    } else if (AppConfig.netType == 2) { // 子活动
                        reportSubactivityShare();
                    }

                    // finish() runs as soon as the request is queued, not when it completes; a
                    // netType other than 0, 1 or 2 sends nothing but still closes.
                    finish();
                } else if (type == 1){
                    // 授权成功后
                    SendAuth.Resp  authResp  = (SendAuth.Resp) resp;
                    String authCode = authResp.code;

                    // A blank code ends the flow without posting, so subscribers only receive a
                    // non-blank code.
                    if (TextHelper.isBlank(authCode)) {
                        finish();
                        return;
                    }

                    // 通过EventBus交给订阅者处理
                    Intent intent = new Intent();
                    intent.putExtra("code",authCode);
                    // The code travels as the "code" extra of a bare Intent inside the event, so
                    // subscribers handling RECEIVER_WECHAT_LOGIN must read it from that extra.
                    EventMessage eventMessage = new EventMessage(EventMessageCode.RECEIVER_WECHAT_LOGIN, "微信登录", intent);
                    EventBus.getDefault().post(eventMessage);

                    finish();
                }


                break;
            default:
                break;
        }

    }


    /**
     * 子活动
     */
    public final void reportSubactivityShare() {

        // sharePlatform here is 1 when AppConfig.loginStatus is 0 and 2 otherwise, shareSource and
        // shareStatus are sent as strings, and AppConfig.deviceId supplies subactivityId.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("subactivityId",AppConfig.deviceId);
        paramsMap.put("sharePlatform",AppConfig.loginStatus == 0 ? 1 : 2);
        paramsMap.put("shareSource","1");
        paramsMap.put("shareStatus","3");

        HttpManager.getInstance().postJsonWithKey(ApiUrls.clockInActivityShare, null,
                paramsMap, "v1", new ResultCallback() {
                    @Override
                    public void onError(String result) {
                        super.onError(result);
                    }

                    @Override
                    public void onErrorNet() {
                        super.onErrorNet();
                    }

                    @Override
                    public void onErrorToken() {
                        super.onErrorToken();
                        // A token error re-sends the request through the static helper, which
                        // rebuilds the parameters from AppConfig as it stands at that moment.
                        retryReportSubactivity(WXEntryActivity.this);

                    }

                    @Override
                    public void onLoading() {
                        super.onLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                        // The dialog is shown only if both checks pass: the outer code must equal
                        // "P00000" and the nested data code "200". A null bean, null data or any
                        // other code returns silently.
                        ClockActivityRecordsBean shareBean = JsonParser.getInstance().parseJson(result,
                                ClockActivityRecordsBean.class, BeanCode.CLOCK_ACTIVITY_RECORDS);

                        if (shareBean == null) return;

                        // 基础判断
                        if (!"P00000".equals(shareBean.getCode())) {
                            return;
                        }

                        // 细节判断
                        ClockActivityRecordsBean.DataDTO clockActivityData = shareBean.getData();
                        if (clockActivityData == null) return;

                        if (!"200".equals(clockActivityData.getCode())) {
                            return;
                        }

                        // 显示弹窗
                        EventMessage eventMessage = new EventMessage(EventMessageCode.SHOW_H5_DIALOG, "显示弹窗", null);
                        // The event carries null data, so subscribers get only the SHOW_H5_DIALOG
                        // code.
                        EventBus.getDefault().post(eventMessage);




                    }
                });
    }

    /**
     * 文章回报
     */
    public final void reportInfoShare(String infoId,int sharePlatform,int shareStatus) {

        // shareSource is sent as the integer 1; the callback answers both success and failure with
        // a toast of the server's msg.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("infoId",infoId);
        paramsMap.put("sharePlatform",sharePlatform);
        paramsMap.put("shareStatus",shareStatus);
        paramsMap.put("shareSource",1);

        HttpManager.getInstance().postJsonWithKey(ApiUrls.contentShare, null,
                paramsMap, "v1", new ResultCallback() {
                    @Override
                    public void onError(String result) {
                        super.onError(result);
                    }

                    @Override
                    public void onErrorNet() {
                        super.onErrorNet();
                    }

                    @Override
                    public void onErrorToken() {
                        super.onErrorToken();
                        // The retry reuses the arguments captured by this callback instead of
                        // reading AppConfig again.
                        retryReportInfoShare(WXEntryActivity.this,infoId,sharePlatform,shareStatus);
                    }

                    @Override
                    public void onLoading() {
                        super.onLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                        ShareRecordsBean shareBean = JsonParser.getInstance().parseJson(result,
                                                                                            ShareRecordsBean.class, BeanCode.NORMAL);

                        // 链接请求成功
                        if (ResultChecker.isSuccess(shareBean)) {
                            ToastUtils.getInstance().showToast(TextHelper.trimOrEmpty(shareBean.getMsg()));
                            return;
                        }

                        ToastUtils.getInstance().showToast(TextHelper.trimOrEmpty(shareBean != null ? shareBean.getMsg() : null));

                    }
                });
    }

    /**
     * 组织回报
     */
    public final void reportOrgShare(String orgId,int sharePlatform, int shareStatus, String orgName) {

        // Same request shape and response handling as reportInfoShare, plus orgName, posted to
        // ApiUrls.tollShare.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orgId",orgId);
        paramsMap.put("sharePlatform",sharePlatform);
        paramsMap.put("shareStatus",shareStatus);
        paramsMap.put("orgName",orgName);
        paramsMap.put("shareSource",1);

        HttpManager.getInstance().postJsonWithKey(ApiUrls.tollShare, null,
                paramsMap, "v1", new ResultCallback() {
                    @Override
                    public void onError(String result) {
                        super.onError(result);
                    }

                    @Override
                    public void onErrorNet() {
                        super.onErrorNet();
                    }

                    @Override
                    public void onErrorToken() {
                        super.onErrorToken();
                        // The retry reuses the captured orgId, sharePlatform, shareStatus and
                        // orgName.
                        retryReportOrgShare(WXEntryActivity.this,orgId,sharePlatform,shareStatus,orgName);
                    }

                    @Override
                    public void onLoading() {
                        super.onLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                        ShareRecordsBean shareBean = JsonParser.getInstance().parseJson(result,
                                ShareRecordsBean.class, BeanCode.NORMAL);

                        // 链接请求成功
                        if (ResultChecker.isSuccess(shareBean)) {
                            ToastUtils.getInstance().showToast(TextHelper.trimOrEmpty(shareBean.getMsg()));
                            return;
                        }

                        ToastUtils.getInstance().showToast(TextHelper.trimOrEmpty(shareBean != null ? shareBean.getMsg() : null));

                    }
                });
    }


    /**
     * Static entry points called from the anonymous callbacks. Each calls the instance method
     * again on the given activity, so a retry runs the full request, including its own token-error
     * retry.
     */
    public static void retryReportSubactivity(WXEntryActivity activity){
        activity.reportSubactivityShare();
    }
    public static void retryReportInfoShare(WXEntryActivity activity,String infoId,int sharePlatform,int shareStatus){
        activity.reportInfoShare(infoId, sharePlatform, shareStatus);
    }
    public static void retryReportOrgShare(WXEntryActivity activity,String orgId,int sharePlatform, int shareStatus, String orgName){
        activity.reportOrgShare(orgId,sharePlatform,shareStatus, orgName);
    }
}
