/*
 * Opens the Mine tab against a local server fed from a JSON fixture, either logged in through
 * logIn or left logged out, and walks the screens the tab leads to. A screen change is checked by
 * the class of the next started intent, or by openNext when the test goes on to use that screen.
 * Server side effects are checked through recordsOf and requestedPaths. Most tests log in with one
 * phone number, so the fixture's data for that account (counts, invite records, inviter) is what
 * the assertions expect.
 */
package com.tortetix.sgch.module.user;

import static com.tortetix.sgch.AppTestSupport.clickRow;
import static com.tortetix.sgch.AppTestSupport.closeAll;
import static com.tortetix.sgch.AppTestSupport.grantLocation;
import static com.tortetix.sgch.AppTestSupport.lastToast;
import static com.tortetix.sgch.AppTestSupport.logIn;
import static com.tortetix.sgch.AppTestSupport.nextStarted;
import static com.tortetix.sgch.AppTestSupport.openMineTab;
import static com.tortetix.sgch.AppTestSupport.openNext;
import static com.tortetix.sgch.AppTestSupport.startServer;
import static com.tortetix.sgch.AppTestSupport.stopServer;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.gson.JsonObject;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.databinding.FragmentMineBinding;
import com.tortetix.sgch.module.about.activity.AboutActivity;
import com.tortetix.sgch.module.feedback.activity.FeedBackActivity;
import com.tortetix.sgch.module.invite.activity.InviteActivity;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.activity.MyAttentionActivity;
import com.tortetix.sgch.module.mile.activity.MileMainActivity;
import com.tortetix.sgch.module.privacy.activity.PermissionManageActivity;
import com.tortetix.sgch.module.privacy.activity.UserCollectionDetailsActivity;
import com.tortetix.sgch.module.privacy.activity.UserCollectionListActivity;
import com.tortetix.sgch.module.user.activity.InputInviteCodeActivity;
import com.tortetix.sgch.module.user.activity.MyInviteUserActivity;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import localapi.LocalApiServer;

/**
 * The Mine tab and the screens it opens: feedback, the invite QR and records,
 * entering an invite code, About with its permission page and the list of
 * collected personal information.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Application context used to read UserInfoStore values.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer("/api/f-mine.json");
    }

    @After
    public void tearDown() {
        closeAll();
        stopServer(server);
    }

    @Test
    public void mineTabShowsTheUserTheCountsAndTheUsersEntries() throws Exception {
        logIn(server, "13800000001");
        FragmentMineBinding mine = openMineTab().binding;
        // The counts load after the tab opens. The wait covers three starred children, two coupons
        // and three unread messages before the name and phone are read.
        waitFor(() -> mine.starLayout.getChildCount() == 3 && "2".contentEquals(mine.couponCountText.getText())
                && "3".contentEquals(mine.unreadCountText.getText()));
        assertEquals("老张", mine.nicknameText.getText().toString());
        // The phone is shown masked, keeping only the first three and the last four digits.
        assertEquals("138****0001", mine.phoneText.getText().toString());

        // When logged in, the menu rows open their own screens. nextStarted yields the intents in
        // the order the clicks started them.
        clickRow(mine.bottomMenuList, "我的里程");
        assertEquals(MileMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickRow(mine.bottomMenuList, "我的关注");
        assertEquals(MyAttentionActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loggedOutTheMineTabAsksToLogInBeforeTheUsersScreens() throws Exception {
        FragmentMineBinding mine = openMineTab().binding;
        assertEquals("登录/注册", mine.nicknameText.getText().toString());
        // When logged out, every user-only row redirects to the login chooser. The row's name is
        // the assertion message, so a failure names the row.
        for (String entry : new String[] {"我的里程", "我的关注", "填写邀请码", "意见反馈", "邀请好友"}) {
            clickRow(mine.bottomMenuList, entry);
            assertEquals(entry, LoginChooseActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        // About opens without a login, and no user-info request is made at any point while logged
        // out.
        clickRow(mine.bottomMenuList, "关于我们");
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(server.requestedPaths().contains("/app/api/user/info"));
    }

    @Test
    public void feedbackIsCheckedThenKeptForTheUser() throws Exception {
        logIn(server, "13800000001");
        clickRow(openMineTab().binding.bottomMenuList, "意见反馈");
        FeedBackActivity feedback = openNext(FeedBackActivity.class);
        waitFor(() -> feedback.typeList.getAdapter().getItemCount() == 2);

        // The checks run in order before sending: empty content is refused first, then a contact
        // that is not a valid phone number, here five digits.
        feedback.findViewById(R.id.commit).performClick();
        assertEquals("请输入您想反馈的问题", lastToast());
        feedback.contentInput.setText("济南东收费站路况有误");
        clickRow(feedback.typeList, "路况信息有误");
        feedback.contactInput.setText("12345");
        feedback.findViewById(R.id.commit).performClick();
        assertEquals("请输入正确的联系电话", lastToast());

        feedback.contactInput.setText("13800000001");
        feedback.findViewById(R.id.commit).performClick();
        // Only a valid submission finishes the screen, so waiting on isFinishing covers the
        // request's round trip.
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", lastToast());
        // The kept body carries the logged-in user's id, the type value 2 for the clicked row, and
        // the typed content.
        JsonObject kept = server.recordsOf("/app/api/user/suggest").get(0).getAsJsonObject();
        assertEquals("1", kept.get("userId").getAsString());
        assertEquals("2", kept.get("type").getAsString());
        assertEquals("济南东收费站路况有误", kept.get("content").getAsString());
    }

    @Test
    public void inviteScreenShowsTheUsersQrCodeAndOnlyTheUsersRecords() throws Exception {
        logIn(server, "13800000001");
        clickRow(openMineTab().binding.bottomMenuList, "邀请好友");
        InviteActivity invite = openNext(InviteActivity.class);
        assertEquals("老张", invite.nameText.getText().toString());
        assertEquals("138****0001", invite.phoneText.getText().toString());
        // The QR image is set asynchronously, so the test waits for its drawable.
        waitFor(() -> invite.qrCodeView.getDrawable() != null);

        invite.recordsText.performClick();
        // The records dialog appears only after the list has loaded. The two rows follow the order
        // the server gave.
        waitFor(() -> invite.recordsDialog != null);
        assertEquals(2, invite.recordList.size());
        assertEquals("赵六", invite.recordList.get(0).getName());
        assertEquals("孙七", invite.recordList.get(1).getName());
        assertTrue(invite.recordsDialog.isShowing());
    }

    @Test
    public void newUserRegisteredByTheirNumberOpensTheirInviteScreen() throws Exception {
        logIn(server, "13900001234");
        clickRow(openMineTab().binding.bottomMenuList, "邀请好友");
        InviteActivity invite = openNext(InviteActivity.class);
        // This number gets a default name built from its last four digits, 1234.
        assertEquals("用户1234", invite.nameText.getText().toString());
        waitFor(() -> invite.qrCodeView.getDrawable() != null);
    }

    @Test
    public void enteringAnInviteCodeLeadsToTheUsersInviter() throws Exception {
        logIn(server, "13800000001");
        clickRow(openMineTab().binding.bottomMenuList, "填写邀请码");
        InputInviteCodeActivity input = openNext(InputInviteCodeActivity.class);
        input.inviteCodeInput.setText("INV009");
        input.confirmButton.performClick();
        // Confirming finishes the input screen right away, and the inviter's screen then opens
        // with the looked-up name, masked phone and type.
        assertTrue(input.isFinishing());
        MyInviteUserActivity inviter = openNext(MyInviteUserActivity.class);
        assertEquals("王经理", inviter.nameText.getText().toString());
        assertEquals("139****0009", inviter.phoneText.getText().toString());
        assertEquals("业务员", inviter.typeText.getText().toString());
    }

    @Test
    public void aboutShowsTheVersionTheLegalPagesAndTheUpdate() throws Exception {
        clickRow(openMineTab().binding.bottomMenuList, "关于我们");
        AboutActivity about = openNext(AboutActivity.class);
        assertEquals("V2.0.0", about.versionText.getText().toString());

        about.findViewById(R.id.desText1).performClick();
        Intent page = nextStarted();
        assertEquals(WebLinkActivity.class.getName(), page.getComponent().getClassName());
        // The agreement and privacy rows both open the in-app web screen; only the end of each
        // URL's path is checked.
        assertTrue(page.getStringExtra(WebLinkActivity.EXTRA_URL).endsWith("/userAgreement/userAgreement"));
        about.findViewById(R.id.desText).performClick();
        assertTrue(nextStarted().getStringExtra(WebLinkActivity.EXTRA_URL).endsWith("/privacyPolicy/privacyPolicy"));

        about.updateLayout.performClick();
        // The upgrade dialog is created only once the update check answers, so the test waits for
        // it to exist.
        waitFor(() -> about.upgradeDialog != null);
        assertTrue(about.upgradeDialog.isShowing());
    }

    @Test
    public void aboutUpdateCheckWithoutANetworkSaysTheVersionCouldNotBeRead() throws Exception {
        clickRow(openMineTab().binding.bottomMenuList, "关于我们");
        AboutActivity about = openNext(AboutActivity.class);
        // With no active network, the update check ends in the failure toast.
        shadowOf((ConnectivityManager) about.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        about.updateLayout.performClick();
        waitFor(() -> "版本信息获取失败".equals(lastToast()));
    }

    @Test
    public void permissionPageShowsTheGrantsAndWithdrawsTheConsent() throws Exception {
        // Granting location before the page opens makes that row read as granted, while camera,
        // never granted, reads as not granted.
        grantLocation();
        clickRow(openMineTab().binding.bottomMenuList, "关于我们");
        openNext(AboutActivity.class).permissionLayout.performClick();
        PermissionManageActivity permissions = openNext(PermissionManageActivity.class);
        assertEquals("已授权", permissions.locationStatusText.getText().toString());
        assertEquals("未授权", permissions.cameraStatusText.getText().toString());

        permissions.revokeItem.performClick();
        // The dialog's negative button is the one that withdraws consent here: it empties the
        // first-open flag and closes the page.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeBtn).performClick();
        assertEquals("", UserInfoStore.getFirstOpen(app));
        assertTrue(permissions.isFinishing());
    }

    @Test
    public void collectedInformationShowsTheUsersOwnValues() throws Exception {
        logIn(server, "13800000001");
        clickRow(openMineTab().binding.bottomMenuList, "关于我们");
        openNext(AboutActivity.class).collectionLayout.performClick();
        UserCollectionListActivity list = openNext(UserCollectionListActivity.class);
        // Each item opens the detail screen for one field. The title names the field, and the
        // content shows the logged-in user's own value.
        list.nicknameItem.performClick();
        UserCollectionDetailsActivity nickname = openNext(UserCollectionDetailsActivity.class);
        assertEquals("「昵称」收集情况", nickname.titleText.getText().toString());
        assertEquals("老张", nickname.contentText.getText().toString());
        // The phone detail uses the same masked form as the Mine tab.
        list.phoneItem.performClick();
        assertEquals("138****0001", openNext(UserCollectionDetailsActivity.class).contentText.getText().toString());
    }
}
