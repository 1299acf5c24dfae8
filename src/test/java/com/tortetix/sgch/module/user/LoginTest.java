/*
 * Runs login flows against a local server fed from a JSON fixture: SMS-code login from the Mine
 * tab or from the login screen, a stale token that the server rejects, and a save that keeps
 * getting 401. State passes through UserInfoStore, which the tests read and write directly, and
 * through the install-setting system property. Tests wait on server records or store values rather
 * than fixed delays. A fixed settle is used only where a test checks that nothing more happens.
 */
package com.tortetix.sgch.module.user;

import static com.tortetix.sgch.AppTestSupport.closeAll;
import static com.tortetix.sgch.AppTestSupport.deliverNext;
import static com.tortetix.sgch.AppTestSupport.feedLocation;
import static com.tortetix.sgch.AppTestSupport.grantLocation;
import static com.tortetix.sgch.AppTestSupport.lastToast;
import static com.tortetix.sgch.AppTestSupport.logIn;
import static com.tortetix.sgch.AppTestSupport.nextStarted;
import static com.tortetix.sgch.AppTestSupport.open;
import static com.tortetix.sgch.AppTestSupport.openMineTab;
import static com.tortetix.sgch.AppTestSupport.openNext;
import static com.tortetix.sgch.AppTestSupport.shownTexts;
import static com.tortetix.sgch.AppTestSupport.settle;
import static com.tortetix.sgch.AppTestSupport.startServer;
import static com.tortetix.sgch.AppTestSupport.stopServer;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.fragment.MineFragment;
import com.tortetix.sgch.module.user.activity.EditNicknameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.install.DeviceInfoProvider;
import localapi.LocalApiServer;

/**
 * Logging in, the user's token on the app's requests, and the end of a login: the install invite
 * reported after login, the "login expired" prompt, a wrong SMS code, the
 * visitor token, and a lasting 401.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Shared application context for every UserInfoStore read and write in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer("/api/f-login.json");
    }

    @After
    public void tearDown() {
        closeAll();
        // One test sets this property, and clearing it keeps the install invite from reaching
        // later tests.
        System.clearProperty(DeviceInfoProvider.INSTALL_SETTING);
        stopServer(server);
    }

    @Test
    public void installInviteIsReportedWithTheLocationAfterLogin() throws Exception {
        // Query-string form of the install setting. Its recommender and downloadCode reappear
        // below as fields of the invite report.
        System.setProperty(DeviceInfoProvider.INSTALL_SETTING, "recommender=13700000000&downloadCode=AB12");
        MineFragment mine = openMineTab();
        // Logged out, the install invite is kept for later.
        waitFor(() -> UserInfoStore.getThisDeviceInviteParam(app).contains("13700000000"));
        // While logged out, tapping the user area opens the login chooser. The main activity is
        // captured first because the post-login result is delivered to it.
        mine.binding.userLayout.performClick();
        MainNewActivity main = (MainNewActivity) mine.getActivity();
        LoginChooseActivity login = openNext(LoginChooseActivity.class);
        login.phoneInput.setText("13800000002");
        login.sendCodeButton.performClick();
        // The server keeps the last code sent for each phone, so the test types the real code
        // rather than a fixed one.
        waitFor(() -> server.lastSmsCode("13800000002") != null);
        login.codeInput.setText(server.lastSmsCode("13800000002"));
        login.loginButton.performClick();
        waitFor(() -> login.isFinishing());

        // Back on the main screen as logged in: the invite goes out with the device's place.
        grantLocation();
        // deliverNext hands the login screen's result back to the main activity, and its isLogin
        // extra marks the return as a completed login.
        assertTrue(deliverNext(main).getBooleanExtra("isLogin", false));
        // Location fixes are fed until the server has recorded the invite call. The reported lat
        // is then compared to 36.6 within 0.05.
        feedLocation(36.6, 117.1, () -> server.recordsOf("/appserver/api/user/appAutoInviteRegister").size() > 0);
        JsonObject report = server.recordsOf("/appserver/api/user/appAutoInviteRegister").get(0).getAsJsonObject();
        assertEquals("2", report.get("userId").getAsString());
        assertEquals("13700000000", report.get("recommender").getAsString());
        assertEquals("AB12", report.get("downloadCode").getAsString());
        assertEquals(36.6, report.get("lat").getAsDouble(), 0.05);
        // Once the invite has been reported, the stored invite parameter is emptied.
        assertEquals("", UserInfoStore.getThisDeviceInviteParam(app));
    }

    @Test
    public void expiredLoginEndsTheLoginAndPromptsToLogInAgain() throws Exception {
        // logIn sets up a real session first, so afterwards the only thing wrong is the token.
        logIn(server, "13800000001");
        // The app still holds a token the server no longer knows.
        UserInfoStore.setUserToken(app, "expired-token");
        openMineTab();
        // Opening the tab sends an authenticated request. Its rejection ends the login, which also
        // empties the stored phone.
        waitFor(() -> !UserInfoStore.getLoginState(app));
        assertEquals("", UserInfoStore.getUserPhone(app));

        // The end of the login relaunches the main screen with loginInvalid set, and that screen
        // shows the dialog whose four texts are checked in order.
        MainNewActivity again = openNext(MainNewActivity.class);
        assertTrue(again.getIntent().getBooleanExtra("loginInvalid", false));
        assertTrue(again.loginInvalidDialog.isShowing());
        assertEquals("[提示, 登录已失效，请重新登录, 取消, 重新登录]", shownTexts(again.loginInvalidDialog).toString());
        // Even the dialog's negative button leads to the login chooser, which openNext then
        // confirms.
        again.loginInvalidDialog.findViewById(R.id.negativeBtn).performClick();
        openNext(LoginChooseActivity.class);
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheSentOneLogsIn() throws Exception {
        LoginChooseActivity login = open(LoginChooseActivity.class, new Intent(app, LoginChooseActivity.class));
        login.phoneInput.setText("13800000001");
        login.sendCodeButton.performClick();
        // The send's answer comes first, so its toast cannot land after the refusal's.
        waitFor(() -> "验证码已发送".equals(lastToast()));
        String code = server.lastSmsCode("13800000001");
        // Picks a code that cannot match the one sent: 000000, unless that was the real code, in
        // which case 111111.
        login.codeInput.setText(code.equals("000000") ? "111111" : "000000");
        login.loginButton.performClick();
        waitFor(() -> "验证码错误".equals(lastToast()));
        // A refused code leaves the user logged out and keeps the login screen open for another
        // try.
        assertFalse(UserInfoStore.getLoginState(app));
        assertFalse(login.isFinishing());

        login.codeInput.setText(code);
        login.loginButton.performClick();
        waitFor(login::isFinishing);
        assertTrue(UserInfoStore.getLoginState(app));
        assertEquals("老张", UserInfoStore.getUserNickName(app));
        assertFalse(UserInfoStore.getUserToken(app).isEmpty());
        // The device was logged in too: its visitor token is kept.
        assertFalse(UserInfoStore.getVisitToken(app).isEmpty());
    }

    @Test
    public void aLastingUnauthorizedAnswerEndsTheResends() throws Exception {
        logIn(server, "13800000001");
        UserInfoStore.setUserToken(app, "expired-token");
        EditNicknameActivity edit = open(EditNicknameActivity.class,
                new Intent(app, EditNicknameActivity.class).putExtra("nickName", "老张"));
        edit.nicknameInput.setText("张师傅");
        edit.findViewById(R.id.tv_save).performClick();
        // Two modify calls are expected: the first carries the stale token, and the second is the
        // single resend.
        waitFor(() -> modifyRequests() == 2);
        // The resend went out logged out; its 401 ends there.
        settle(3);
        // After three seconds of settling, the count is still two, so the second 401 started no
        // further resend.
        assertEquals(2, modifyRequests());
        assertFalse(UserInfoStore.getLoginState(app));
        // Exactly one screen start follows, and it carries loginInvalid; the null from the next
        // call shows that no second prompt was queued.
        assertTrue(nextStarted().getBooleanExtra("loginInvalid", false));
        assertNull(nextStarted());
        // The first record the server holds for the user-info path still carries the old nickname.
        assertEquals("老张", server.recordsOf("/app/api/user/info").get(0).getAsJsonObject().get("nickname").getAsString());
    }

    /**
     * Counts every request made to the modify path, repeats included, from the server's request
     * log.
     */
    private long modifyRequests() {
        return server.requestedPaths().stream().filter("/appserver/api/user/modify"::equals).count();
    }
}
