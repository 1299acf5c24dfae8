/*
 * Plays WeChat's side of three flows under Robolectric against a local API server that setUp
 * starts from the WeChat fixture before each test. Each answer WeChat would send is built as an
 * SDK response object and handed by deliverWechat to WXEntryActivity or WXPayEntryActivity.
 * deliverWechat returns the started activity, so tests can see that it finished. The web page's
 * calls are made by taking the bridge registered on the WebView as "AndroidWebView" and calling
 * its methods with JSON strings. Each test then waits for the app's follow-up request on the
 * server, the stored user data, a toast or the script run in the WebView.
 */
package com.tortetix.sgch.module.user;

import static com.tortetix.sgch.AppTestSupport.clickRow;
import static com.tortetix.sgch.AppTestSupport.closeAll;
import static com.tortetix.sgch.AppTestSupport.deliverWechat;
import static com.tortetix.sgch.AppTestSupport.lastToast;
import static com.tortetix.sgch.AppTestSupport.logIn;
import static com.tortetix.sgch.AppTestSupport.nextStarted;
import static com.tortetix.sgch.AppTestSupport.openMineTab;
import static com.tortetix.sgch.AppTestSupport.openNext;
import static com.tortetix.sgch.AppTestSupport.settle;
import static com.tortetix.sgch.AppTestSupport.startServer;
import static com.tortetix.sgch.AppTestSupport.stopServer;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.core.manager.WeChatMenuJobTest;
import com.tortetix.sgch.core.util.js.JSInterface;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;
import com.tortetix.sgch.wxapi.WXEntryActivity;
import com.tortetix.sgch.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.ActionSheetDialog;
import localapi.LocalApiServer;

/**
 * WeChat's answers to the app: an authorisation that logs the user in, a share that is
 * reported, and a pay result that is broadcast to the web page and reported.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatAnswerTest {

    /**
     * Application context used to read the user store the app writes.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started per test in setUp and stopped in tearDown; its kept records and requested paths are
     * what the tests check.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer("/api/f-wechat.json");
    }

    @After
    public void tearDown() {
        // Open screens are closed before the server stops.
        closeAll();
        stopServer(server);
    }

    @Test
    public void wechatAuthorisationLogsANewUserIn() throws Exception {
        // With no user logged in, the Mine tab's header opens the login choice instead of the
        // profile.
        openMineTab().binding.userLayout.performClick();
        LoginChooseActivity login = openNext(LoginChooseActivity.class);
        // Starts a WeChat login; the answer is delivered next, in place of WeChat.
        login.wechatLoginButton.performClick();

        // Refused on WeChat's side: nothing happens.
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // On a cancelled answer the entry activity finishes straight away.
        assertTrue(deliverWechat(WXEntryActivity.class, refused).isFinishing());
        // settle gives the app time to send a request if it were going to, so the check below is
        // meaningful.
        settle(2);
        assertFalse(server.requestedPaths().contains("/appserver/authentication/third"));

        SendAuth.Resp given = new SendAuth.Resp();
        given.errCode = BaseResp.ErrCode.ERR_OK;
        // The fixture answers this code with a new user whose openid is o-9 and whose WeChat
        // nickname becomes the app nickname.
        given.code = "WX-CODE-9";
        deliverWechat(WXEntryActivity.class, given);
        // The login screen closes once the third-party login and the user load have finished.
        waitFor(login::isFinishing);
        assertTrue(UserInfoStore.getLoginState(app));
        assertEquals("o-9", UserInfoStore.getOpenId(app));
        assertEquals("新朋友", UserInfoStore.getWechatUserNickName(app));
        assertEquals("新朋友", UserInfoStore.getUserNickName(app));
        // The server holds a second user record after the login.
        assertEquals(2, server.recordsOf("/app/api/user/info").size());
    }

    @Test
    public void wechatShareAnswerIsReportedForTheSharedArticle() throws Exception {
        logIn(server, "13800000001");
        // Any page hosting the bridge will do; the order row opens one in WebLinkActivity.
        clickRow(openMineTab().binding.topMenuList, "我的订单");
        WebLinkActivity web = openNext(WebLinkActivity.class);
        JSInterface page = (JSInterface) shadowOf(web.webView).getJavascriptInterface("AndroidWebView");
        // The page asks for a share. The sheet is shown after posted work, hence the wait for its
        // option to be on screen.
        page.shareInfo("{\"infoId\":\"n1\",\"title\":\"高速公路假期通行提示\",\"content\":\"\",\"url\":\"http://example.invalid/p?id=1\"}");
        waitFor(() -> ActionSheetDialog.secondOption != null && ActionSheetDialog.secondOption.isShown());
        // The second option; its report below carries sharePlatform 2.
        ActionSheetDialog.secondOption.performClick();

        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        // A successful share answer arrives at the entry activity, which reports it for the
        // article shared last.
        deliverWechat(WXEntryActivity.class, shared);
        waitFor(() -> server.recordsOf("/toll/api/appToll/contentShare").size() == 1);
        JsonObject report = server.recordsOf("/toll/api/appToll/contentShare").get(0).getAsJsonObject();
        assertEquals("n1", report.get("infoId").getAsString());
        // The report names the logged-in user, whose id is 1 in the fixture.
        assertEquals("1", report.get("userId").getAsString());
        assertEquals(2, report.get("sharePlatform").getAsInt());
        waitFor(() -> "分享成功".equals(lastToast()));
    }

    @Test
    public void pagePaysThroughWeChatWhoseAnswerIsReportedAndHandedToThePage() throws Exception {
        logIn(server, "13800000001");
        clickRow(openMineTab().binding.topMenuList, "我的订单");
        WebLinkActivity web = openNext(WebLinkActivity.class);
        JSInterface page = (JSInterface) shadowOf(web.webView).getJavascriptInterface("AndroidWebView");
        // The order carries WeChat pay fields plus logisticsToken. That token is not sent to
        // WeChat but comes back in the report below as token.
        String order = "{\"appId\":\"YOUR_WECHAT_APP_ID\",\"partnerId\":\"1900000109\",\"prepayId\":\"wx-prepay-1\","
                + "\"packageValue\":\"Sign=WXPay\",\"nonceStr\":\"n1\",\"timeStamp\":\"1700000000\",\"sign\":\"S1\",\"logisticsToken\":\"lt-1\"}";
        page.wxPay(order);
        // Without WeChat installed the page's pay call only shows this toast.
        waitFor(() -> "请先安装微信".equals(lastToast()));

        // Makes WeChat's package known to the device so the second call goes through.
        WeChatMenuJobTest.installWeChat();
        page.wxPay(order);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The pay request leaves as an intent into WeChat's package, with the prepay and partner
        // ids as extras.
        Intent ask = nextStarted();
        assertEquals("com.tencent.mm", ask.getComponent().getPackageName());
        assertEquals("wx-prepay-1", ask.getStringExtra("_wxapi_payreq_prepayid"));
        assertEquals("1900000109", ask.getStringExtra("_wxapi_payreq_partnerid"));

        PayResp paid = new PayResp();
        paid.errCode = 0;
        // The pay entry activity finishes at once after handling the answer.
        assertTrue(deliverWechat(WXPayEntryActivity.class, paid).isFinishing());
        assertEquals("支付成功！", lastToast());
        waitFor(() -> server.recordsOf("/wxPay/transactionResult").size() == 1);
        // The report joins the answer with the order: prepayId from the order, token from
        // logisticsToken, result from errCode.
        JsonObject report = server.recordsOf("/wxPay/transactionResult").get(0).getAsJsonObject();
        assertEquals("wx-prepay-1", report.get("prepayId").getAsString());
        assertEquals("lt-1", report.get("token").getAsString());
        assertEquals(0, report.get("result").getAsInt());
        // The page hears the result as showInfoFromJs with "nativeMsg," followed by the code.
        waitFor(() -> "showInfoFromJs(\"nativeMsg,0\")".equals(shadowOf(web.webView).getLastEvaluatedJavascript()));

        PayResp cancelled = new PayResp();
        // A cancel answer gives its own toast and still reaches the page with its code.
        cancelled.errCode = -2;
        deliverWechat(WXPayEntryActivity.class, cancelled);
        assertEquals("取消支付！", lastToast());
        waitFor(() -> "showInfoFromJs(\"nativeMsg,-2\")".equals(shadowOf(web.webView).getLastEvaluatedJavascript()));
    }
}
