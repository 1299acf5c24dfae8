/*
 * Drives the profile, nickname and WeChat binding screens under Robolectric against a local API
 * server that setUp starts from the user fixture before each test and tearDown stops after it.
 * Each test logs a user in through the shared helpers, opens the profile by tapping the Mine tab's
 * header, then clicks views and dialog buttons as a person would. It waits for the server's kept
 * user/info records or the locally stored user data to change. WeChat's answers are built as SDK
 * response objects and handed to the app's entry activity by deliverWechat.
 */
package com.tortetix.sgch.module.user;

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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.user.activity.AccountManageActivity;
import com.tortetix.sgch.module.user.activity.EditNicknameActivity;
import com.tortetix.sgch.module.user.activity.UserActivity;
import com.tortetix.sgch.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.dialog.ActionDialog;
import app.dialog.ConfirmDialog3;
import app.dialog.ConfirmDialog5;
import app.dialog.SelectDialog;
import app.util2.PrefsUtils;
import localapi.LocalApiServer;

/**
 * The user's own screens from the Mine tab: the profile with avatar, sex, logout and account
 * deletion, the nickname and the WeChat binding. Each change is made on the
 * server's record of the logged-in user and comes back with the next user/info.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    /**
     * Application context for reading and writing the same user store and preferences the screens
     * use.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set anew in each setUp, so every test starts from the fixture. Tests read its kept records
     * and requested paths.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer("/api/f-user.json");
    }

    @After
    public void tearDown() {
        // Screens are closed before the server goes away, the reverse of the order in which they
        // were set up.
        closeAll();
        stopServer(server);
    }

    @Test
    public void profileChangesTheAvatarAndSexThenLogsOut() throws Exception {
        // The logged-in user's record is the first one the server keeps, which is why later checks
        // read get(0).
        logIn(server, "13800000001");
        UserActivity user = openProfile();
        assertEquals("老张", user.nicknameText.getText().toString());
        // The account is shown with its middle digits masked, not as it was typed.
        assertEquals("138****0001", user.accountText.getText().toString());
        assertEquals("V2青铜", user.levelText.getText().toString());
        assertEquals("INV001", user.inviteCodeText.getText().toString());
        // The Mine tab's own loads of the user answer first (a late one would store the old sex).
        settle(2);

        // Sex can be set once.
        user.findViewById(R.id.sex_layout).performClick();
        // The second choice is sent as sex "2", as the record check after the avatar upload
        // confirms.
        SelectDialog.getInstance().findViewById(R.id.selection2).performClick();
        // waitFor polls until the server's answer has updated the label, since the request does
        // not finish on the click.
        waitFor(() -> "女".contentEquals(user.sexText.getText()));
        user.findViewById(R.id.sex_layout).performClick();
        // The second tap only shows this toast, because a sex is already set.
        assertEquals("不允许修改性别", lastToast());

        // The avatar: the picker's choice is uploaded, then set on the user.
        user.findViewById(R.id.user_avatar_layout).performClick();
        // The dialog's OK starts the picture picker for a result. The intent is taken next so the
        // answer can be returned to that same request.
        ConfirmDialog5.okButton.performClick();
        Intent picker = shadowOf(user).getNextStartedActivityForResult().intent;
        // A photo taken in the picker lies in its own folder, which the screen cleans.
        File photo = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "me.png");
        // A small file is written so the screen has a real path to upload.
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia chosen = new LocalMedia();
        chosen.setPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(chosen);
        // putIntentResult packs the chosen list the way the picker returns it, so the screen's
        // result handling reads it unchanged.
        shadowOf(user).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        // The record's headPicture names the file only after both the upload and the user update
        // have gone through.
        waitFor(() -> server.recordsOf("/app/api/user/info").get(0).getAsJsonObject().get("headPicture").getAsString().contains("me.png"));
        JsonObject record = server.recordsOf("/app/api/user/info").get(0).getAsJsonObject();
        // The earlier sex change is still on the record after the avatar update.
        assertEquals("2", record.get("sex").getAsString());
        // The next user/info (the Mine tab reloads on the change) brings the uploaded picture.
        waitFor(() -> UserInfoStore.getUserHeadAvatar(app).equals(record.get("headPicture").getAsString()));

        // Logout ends the token: the server refuses it from now on.
        String token = UserInfoStore.getUserToken(app);
        // A visit token exists before logout.
        assertFalse(UserInfoStore.getVisitToken(app).isEmpty());
        // An older version's plain copy of the phone, never read since, goes with the logout too.
        PrefsUtils.putPref(app, "USER_INFO", "userPhone", "13800000009");
        user.findViewById(R.id.item_account_logout).performClick();
        ActionDialog.confirmView.performClick();
        waitFor(user::isFinishing);
        assertFalse(UserInfoStore.getLoginState(app));
        // After logout the stored phone reads as an empty string, not null.
        assertEquals("", UserInfoStore.getUserPhone(app));
        Intent main = nextStarted();
        assertEquals(MainNewActivity.class.getName(), main.getComponent().getClassName());
        // The default passed is true, so a missing extra also fails this check.
        assertFalse(main.getBooleanExtra("isLogin", true));
        // The old token and login flag are put back locally. Loading the Mine tab then meets the
        // server's refusal, which must clear the login state again.
        UserInfoStore.setUserToken(app, token);
        UserInfoStore.setLoginState(app, true);
        openMineTab();
        waitFor(() -> !UserInfoStore.getLoginState(app));
    }

    @Test
    public void deletingTheAccountRemovesTheUser() throws Exception {
        // A second fixture user, so the first user's record is left to be checked.
        logIn(server, "13800000002");
        UserActivity user = openProfile();
        user.findViewById(R.id.item_account_destroy).performClick();
        ConfirmDialog3.confirmButton.performClick();
        waitFor(user::isFinishing);
        assertEquals("注销账号成功", lastToast());
        // Only one record remains, and it is user 1's, so the deletion removed only the logged-in
        // user.
        assertEquals(1, server.recordsOf("/app/api/user/info").size());
        assertEquals("1", server.recordsOf("/app/api/user/info").get(0).getAsJsonObject().get("userId").getAsString());
    }

    @Test
    public void nicknameIsSavedOnTheUserAndSeenByTheNextLoad() throws Exception {
        logIn(server, "13800000001");
        UserActivity user = openProfile();
        user.findViewById(R.id.nickname_layout).performClick();
        EditNicknameActivity edit = openNext(EditNicknameActivity.class);
        // The editor opens filled with the current nickname.
        assertEquals("老张", edit.nicknameInput.getText().toString());
        edit.clearButton.performClick();
        edit.findViewById(R.id.tv_save).performClick();
        // An emptied field is refused with this toast, and no save is made.
        assertEquals("请输入昵称", lastToast());

        edit.nicknameInput.setText("张师傅");
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(edit::isFinishing);
        // The profile shows the new name as soon as the editor closes, without being reopened.
        assertEquals("张师傅", user.nicknameText.getText().toString());
        assertEquals("张师傅", server.recordsOf("/app/api/user/info").get(0).getAsJsonObject().get("nickname").getAsString());
        // The other user is untouched.
        assertEquals("小李", server.recordsOf("/app/api/user/info").get(1).getAsJsonObject().get("nickname").getAsString());
    }

    @Test
    public void wechatIsBoundThenUnbound() throws Exception {
        logIn(server, "13800000001");
        openProfile().findViewById(R.id.item_account_manage).performClick();
        AccountManageActivity account = openNext(AccountManageActivity.class);
        // Waits until user/info has been asked for at least three times, so the account screen has
        // asked for the user before bound is read.
        waitFor(() -> server.requestedPaths().stream().filter("/app/api/user/info"::equals).count() >= 3);
        assertFalse(account.bound);

        // A WeChat account that belongs to another user is refused.
        account.avatarView.performClick();
        // The avatar tap starts WeChat authorisation. This code is one the fixture ties to another
        // user, so the bind request is made but refused.
        deliverWechat(WXEntryActivity.class, auth("WX-CODE-2"));
        waitFor(() -> server.requestedPaths().contains("/appserver/api/bind/wx"));
        assertFalse(account.bound);

        account.avatarView.performClick();
        deliverWechat(WXEntryActivity.class, auth("WX-CODE-1"));
        // This code is accepted, and bound flips once the bind answer arrives.
        waitFor(() -> account.bound);
        assertEquals("绑定成功", lastToast());
        assertEquals("o-1", UserInfoStore.getOpenId(app));

        // Tapping while bound unbinds. The server then keeps an empty openid for the user.
        account.avatarView.performClick();
        waitFor(() -> !account.bound);
        assertEquals("", server.recordsOf("/app/api/user/info").get(0).getAsJsonObject().get("openid").getAsString());
    }

    /** The profile, as the user opens it: Mine tab, then the header. */
    private UserActivity openProfile() throws Exception {
        // The Mine tab's header opens the profile once a user is logged in.
        openMineTab().binding.userLayout.performClick();
        return openNext(UserActivity.class);
    }

    /**
     * Builds a successful authorisation answer: errCode 0 and a fixed state, with the code
     * choosing which fixture answer the server gives.
     */
    private static SendAuth.Resp auth(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        return resp;
    }
}
