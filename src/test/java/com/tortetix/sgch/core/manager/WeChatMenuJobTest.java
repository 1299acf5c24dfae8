/*
 * The tests start the local API server on j-wechat.json, open the main screen and tap Home grid
 * entries by their label. installWeChat makes the WeChat SDK find WeChat installed: it adds a
 * package signed with the value the SDK itself holds, plus a content provider under WeChat's
 * authority. That provider keeps the last query in a static field, which the mini-program test
 * reads. The pass-code test plays both sides of the authorisation. Confirming the dialog starts an
 * intent to WeChat, the test hands a SendAuth response to WXEntryActivity itself, then waits for
 * the page the app opens after its HTTP exchange.
 */
package com.tortetix.sgch.core.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.core.view.dialog.PermissionCheckAlertDialog;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;
import com.tortetix.sgch.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

import localapi.LocalApiServer;

/**
 * A Home menu entry of type wxMini opens its WeChat mini program once the person agrees,
 * and asks for WeChat to be installed when it is not. The pass-code entry asks for the
 * user's WeChat authorisation first, then opens the pass-code page with the user's WeChat identity.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatMenuJobTest {

    /**
     * Used both to log in and to build the expected page addresses from its base URL.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("/api/j-wechat.json");
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void miniProgramEntryAsksThenLaunchesTheMiniProgramInWeChat() throws Exception {
        installWeChat();
        // queried is static and outlives a single test, so it is cleared here. The assertion then
        // sees only this tap's query.
        WeChat.queried = null;
        MainNewActivity main = AppTestSupport.startMainScreen();
        AppTestSupport.tapHomeMenu(main, "ETC办理");
        // Taken before the click, so that the same instance can be checked as closed afterwards.
        PermissionCheckAlertDialog ask = PermissionCheckAlertDialog.getInstance();
        assertEquals("微信授权", PermissionCheckAlertDialog.getTitleView().getText().toString());
        PermissionCheckAlertDialog.getConfirmButton().performClick();
        assertFalse(ask.isShowing());
        // The app id, the mini program's original id, no path, the release version.
        assertEquals("content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram"
                + " [WX_APP_ID_PLACEHOLDER, gh_0123456789ab, , 0, ]", WeChat.queried);
    }

    /** Without WeChat the mini program asks for it; logged out, the pass-code entry asks to log in. */
    @Test
    public void withoutWeChatOrLoginTheEntriesAskForThemFirst() throws Exception {
        // No installWeChat and no logIn here, so both entries stop at their first requirement.
        MainNewActivity main = AppTestSupport.startMainScreen();
        AppTestSupport.tapHomeMenu(main, "ETC办理");
        assertEquals("请先安装微信", AppTestSupport.lastToast());
        // Null means the tap started no activity at all.
        assertNull(AppTestSupport.nextStarted());
        AppTestSupport.tapHomeMenu(main, "通行码");
        assertEquals(LoginChooseActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void passCodeEntryGetsTheUsersWeChatThenOpensThePageWithTheirIdentity() throws Exception {
        installWeChat();
        // This phone number shows up again as the phone parameter of the expected pass-code
        // address.
        AppTestSupport.logIn(server, "13800000001");
        MainNewActivity main = AppTestSupport.startMainScreen();
        AppTestSupport.tapHomeMenu(main, "通行码");
        // The confirm button's text tells this authorisation dialog apart from the mini-program
        // one, whose title is 微信授权.
        assertEquals("开启微信授权", PermissionCheckAlertDialog.getConfirmButton().getText().toString());
        PermissionCheckAlertDialog.getConfirmButton().performClick();
        // Nothing in the test JVM answers this intent to WeChat, so the test supplies WeChat's
        // reply itself below.
        Intent ask = AppTestSupport.nextStarted();
        assertEquals("com.tencent.mm", ask.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", ask.getStringExtra("_wxapi_sendauth_req_scope"));

        // A successful reply carrying the code that the app then sends to the local server.
        SendAuth.Resp given = new SendAuth.Resp();
        given.errCode = BaseResp.ErrCode.ERR_OK;
        given.code = "WX-CODE-1";
        AppTestSupport.deliverWechat(WXEntryActivity.class, given);
        // peek leaves the intent in place, so nextStarted on the next line still returns it. The
        // page starts only after the HTTP round-trip, hence the wait.
        AppTestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = AppTestSupport.nextStarted();
        assertEquals(WebLinkActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("通行码", page.getStringExtra(WebLinkActivity.EXTRA_TITLE));
        // The signature is the MD5 of the sorted union id and salt (the first commit's placeholder).
        assertEquals(server.baseUrl() + "/h5/passCode/index?headimgurl=" + Uri.encode(server.baseUrl() + "/img/head.png") + "&nickname=%E5%BC%A0%E5%BE%AE%E4%BF%A1"
                + "&signature=79B638F1F090B56B086458D8B40E24C6&unionId=u-1&phone=13800000001&carNumber=鲁A12345",
                page.getStringExtra(WebLinkActivity.EXTRA_URL));
    }

    /** WeChat as the SDK finds it: the package, signed as WeChat is, naming its pay screen, and its provider. */
    public static void installWeChat() throws Exception {
        // The field is not public, so it is read by reflection. The fake package is then signed
        // with exactly the value the SDK holds.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        // Registers the package with Robolectric's package manager, where the SDK's package
        // lookups find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // The authority is the one in the queried URI that the mini-program test expects.
        Robolectric.setupContentProvider(WeChat.class, "com.tencent.mm.sdk.comm.provider");
    }

    /** WeChat's provider, which keeps what the app asked of it. */
    public static class WeChat extends ContentProvider {
        /**
         * Static, because the framework creates the provider instance while the test reads the
         * value. Each query overwrites the previous one.
         */
        static String queried;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Gives the URI, a space, then the selection arguments as Arrays.toString prints them,
            // e.g. "[a, , 0]".
            queried = uri + " " + Arrays.toString(selectionArgs);
            // One "result" column and no rows.
            return new MatrixCursor(new String[]{"result"});
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
