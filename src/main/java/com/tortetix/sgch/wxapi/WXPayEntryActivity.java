/*
 * Receives WeChat payment results: onCreate and onNewIntent pass the intent to the SDK, which
 * calls onResp. For a pay response it shows a toast for known codes, broadcasts the raw code under
 * the action "wxPayResult", reports it to the server with the stored prepay id, and closes. Other
 * response types are ignored and the activity stays open.
 */
package com.tortetix.sgch.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

import app.net.HttpManager;
import app.net.ResultCallback;

import app.util2.CommonUtils;
import app.util2.ToastUtils;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.getWxApi(this).handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so getIntent hands the SDK the new callback intent, not the
        // original one.
        setIntent(intent);
        CommonUtils.getWxApi(this).handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // The toast switch covers 0, -1 and -2 only; any other code shows no toast but is still
        // broadcast and reported.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            switch (resp.errCode) {
                case 0:
                    ToastUtils.getInstance().showToast("支付成功！");
                    break;
                case -1:
                    ToastUtils.getInstance().showToast("支付失败！");
                    break;
                case -2:
                    ToastUtils.getInstance().showToast("取消支付！");
                    break;

            }
            // Receivers of the "wxPayResult" action get the unchanged errCode as the int extra
            // "code".
            Intent intent = new Intent();
            intent.setAction("wxPayResult");
            intent.putExtra("code", resp.errCode);
            sendBroadcast(intent);

            reportPayResult(resp.errCode);

            // finish() follows the report call, so the HTTP request completes after the activity
            // has closed.
            finish();
        }
        new StringBuilder().append("onResp: ").append(resp.errStr);
        new StringBuilder().append("onResp: ").append(resp.errCode);
    }

    /**
     * The prepay id and bearer token are read from UserInfoStore at call time. The map is turned
     * into a JSON body by CommonUtils.mapToJson, and no callback acts on the outcome.
     */
    public final void reportPayResult(int result) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("prepayId", UserInfoStore.getPrePayId(getBaseContext()));
        paramsMap.put("result", result);
        Headers.Builder headerBuilder = new Headers.Builder();
        headerBuilder.add("Authorization",UserInfoStore.getBearerLogisticsToken(getBaseContext()));
        Headers headers = headerBuilder.build();
        HttpManager.getInstance().postJsonWithHeaders("https://203.0.113.10:9999/wxPay/transactionResult", headers, CommonUtils.mapToJson(paramsMap), "v1", new ResultCallback() {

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

                    }

                    @Override
                    public void onLoading() {
                        super.onLoading();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);


                    }
                });
    }

    /**
     * Requests from WeChat are ignored; only payment responses matter here.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }
}
