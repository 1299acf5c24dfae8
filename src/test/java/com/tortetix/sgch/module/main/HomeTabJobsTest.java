/*
 * Covers the Home tab of the main screen under Robolectric, one test per user job, against a local
 * server loaded with the home fixture. Most tests call openHome, which starts the main screen and
 * dismisses the location popup. The tests then tap grid labels or click news, culture and activity
 * rows and buttons. They check the next started intent, the latest toast, or the dialogs that
 * MenuRouter keeps in static fields. Some tests log in first or part way through, which changes
 * what the routing allows. The server records request bodies, so hit counts, usage events and
 * reported users are checked from what it received.
 */
package com.tortetix.sgch.module.main;

import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.MenuRouter;
import com.tortetix.sgch.module.hotline.activity.HotLineActivity;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.activity.RoadActivity;
import com.tortetix.sgch.module.main.fragment.CultureTourismFragment;
import com.tortetix.sgch.module.main.fragment.HomeFragment;
import com.tortetix.sgch.module.main.fragment.HomeNewsFragment;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import app.net.H5PageUrls;
import localapi.LocalApiServer;

/**
 * The Home tab as a person uses it: the function grid's entries, the news cards, the culture
 * tickets and the buttons that open web pages.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobsTest {

    private LocalApiServer server;
    /**
     * Set by openHome and shared by the test that called it. Tests that skip openHome leave these
     * unset.
     */
    private MainNewActivity main;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        // Default fixture. The no-news test swaps in another one before starting the screen.
        server = AppTestSupport.startServer("/api/c-home.json");
    }

    /** Starts the app; the Home tab asks once whether to use the location and the person closes it. */
    private void openHome() throws InterruptedException {
        main = AppTestSupport.startMainScreen();
        home = main.homeFragment;
        // The popup shows only after Home has loaded. The test waits for it to show, closes it
        // with its close icon, then waits until the fragment drops its reference.
        waitFor(() -> home.getStationPopup() != null && home.getStationPopup().isShowing());
        home.getStationPopup().findViewById(R.id.iv_close).performClick();
        waitFor(() -> home.getStationPopup() == null);
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
        AppTestSupport.stopServer(server);
        // These dialogs live in static fields that outlive the activity. They are cleared here so
        // that the next test's assertNull checks do not see a stale dialog.
        MenuRouter.authDialog = null;
        MenuRouter.cartDialog = null;
    }

    @Test
    public void job13_gridEntriesOpenTheirScreensOrSayWhyNot() throws Exception {
        openHome();
        // Each entry is tapped in turn from the same main screen. openNext picks up the screen
        // that the tap started.
        AppTestSupport.tapHomeMenu(main, "路况速递");
        AppTestSupport.openNext(RoadActivity.class);

        AppTestSupport.tapHomeMenu(main, "电子发票");
        WebLinkActivity web = AppTestSupport.openNext(WebLinkActivity.class);
        assertEquals("https://service.example/sgch_h5/#/pages/invoice/invoice", web.getIntent().getStringExtra(WebLinkActivity.EXTRA_URL));
        assertEquals("电子发票", web.getIntent().getStringExtra(WebLinkActivity.EXTRA_TITLE));

        AppTestSupport.tapHomeMenu(main, "ETC办理");
        // This entry shows an install prompt toast and starts nothing, so nextStarted returns
        // null.
        assertEquals("请先安装微信", AppTestSupport.lastToast());
        assertNull(AppTestSupport.nextStarted());

        AppTestSupport.tapHomeMenu(main, "前往广场");
        // Without a login, this entry routes to the login chooser.
        assertEquals(LoginChooseActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());

        AppTestSupport.tapHomeMenu(main, "企业中心");
        // This entry shows an auth dialog. Its button must lead to the real-name web page.
        Dialog auth = ShadowDialog.getLatestDialog();
        assertTrue(auth.isShowing());
        auth.findViewById(R.id.dialog_btn).performClick();
        Intent realName = AppTestSupport.nextStarted();
        assertEquals(H5PageUrls.identityAuthentication, realName.getStringExtra(WebLinkActivity.EXTRA_URL));
    }

    @Test
    public void job14_openingANewsCardOpensItsPageAndCountsAHit() throws Exception {
        openHome();
        // Clicking a row by its text needs both news tabs built and the first tab's two items
        // loaded.
        waitFor(() -> home.newsFragments.size() == 2 && ((HomeNewsFragment) home.newsFragments.get(0)).newsList.size() == 2);
        AppTestSupport.clickRow(((HomeNewsFragment) home.newsFragments.get(0)).binding.recyclerView, "高速公路假期通行提示");

        WebLinkActivity web = AppTestSupport.openNext(WebLinkActivity.class);
        assertEquals("https://service.example/news/n1", web.getIntent().getStringExtra(WebLinkActivity.EXTRA_URL));
        assertEquals("交通资讯", web.getIntent().getStringExtra(WebLinkActivity.EXTRA_TITLE));
        // The hits field in the first recorded body of the content request must reach 1, which
        // shows that the click reported a hit.
        waitFor(() -> server.recordsOf("/con-api/app/findContentByTag").get(0).getAsJsonObject().get("hits").getAsInt() == 1);
    }

    @Test
    public void job14_noNewsTagsLeaveTheNewsTabsEmpty() throws Exception {
        // The server is restarted with the no-news fixture before the main screen starts, so
        // Home's first load sees no news tags. openHome is not used, so the popup is left alone.
        AppTestSupport.stopServer(server);
        server = AppTestSupport.startServer("/api/c-home-no-news.json");
        HomeFragment home = AppTestSupport.startMainScreen().homeFragment;
        // A non-null newsModules shows that the answer was processed, so the zero tab count is not
        // read too early.
        waitFor(() -> home.newsModules != null);
        assertEquals(0, home.binding.tabLayout3.getTabCount());
    }

    @Test
    public void job15_aCultureTicketOpensItsPage() throws Exception {
        openHome();
        // Waits for both culture tabs and the second tab's single ticket before switching tabs.
        waitFor(() -> home.cultureFragments.size() == 2
                && ((CultureTourismFragment) home.cultureFragments.get(1)).tickets.size() == 1);
        // Selects the second tab so its row can be clicked.
        home.binding.tabLayout1.getTitleView(1).performClick();
        AppTestSupport.clickRow(((CultureTourismFragment) home.cultureFragments.get(1)).binding.recyclerView, "环湖自驾线路");

        WebLinkActivity web = AppTestSupport.openNext(WebLinkActivity.class);
        assertEquals("https://service.example/tours/t2", web.getIntent().getStringExtra(WebLinkActivity.EXTRA_URL));
        assertEquals("详情", web.getIntent().getStringExtra(WebLinkActivity.EXTRA_TITLE));
    }

    @Test
    public void job18_activitiesCultureAndNewsButtonsOpenTheirPages() throws Exception {
        openHome();
        // Waits for both activities and both buttons to be visible, since they depend on the
        // server answer.
        waitFor(() -> home.activityList.size() == 2 && home.binding.textView5.getVisibility() == View.VISIBLE
                && home.binding.textView6.getVisibility() == View.VISIBLE);

        home.binding.linearLayout1.performClick();
        assertEquals(H5PageUrls.activityHome, AppTestSupport.nextStarted().getStringExtra(WebLinkActivity.EXTRA_URL));
        AppTestSupport.clickRow(home.binding.recyclerView, "服务区美食节");
        // The detail address adds activeType and the id of the clicked second activity to the
        // detail page.
        assertEquals(H5PageUrls.activityListDetail + "?activeType=2&id=a2",
                AppTestSupport.nextStarted().getStringExtra(WebLinkActivity.EXTRA_URL));
        home.binding.textView5.performClick();
        assertEquals(H5PageUrls.brigadeHome, AppTestSupport.nextStarted().getStringExtra(WebLinkActivity.EXTRA_URL));
        home.binding.textView6.performClick();
        Intent news = AppTestSupport.nextStarted();
        assertEquals(H5PageUrls.newsHome, news.getStringExtra(WebLinkActivity.EXTRA_URL));
        // The news button also passes a code extra alongside the address.
        assertEquals("news", news.getStringExtra("code"));
    }

    @Test
    public void gridEntriesThatAreOffOrNeedMoreCreditOpenNothing() throws Exception {
        openHome();
        AppTestSupport.tapHomeMenu(main, "今日油价");
        // One entry is switched off and the other needs a higher credit grade. Both only toast,
        // and nothing is started.
        assertEquals("功能维护中", AppTestSupport.lastToast());
        AppTestSupport.tapHomeMenu(main, "智能导航");
        assertEquals("信用等级不足，请完善资质认证", AppTestSupport.lastToast());
        assertNull(AppTestSupport.nextStarted());

        // Credit grade 3 needs the real name and the driving licence; the dialog leads to the first.
        AppTestSupport.tapHomeMenu(main, "费用估算");
        // The router keeps the shown auth dialog in this field. Pressing its button clears the
        // field again, as checked at the end.
        assertNotNull(MenuRouter.authDialog);
        assertEquals("前往实名认证", ((TextView) MenuRouter.authDialog.findViewById(R.id.dialog_btn)).getText().toString());
        assertEquals(View.VISIBLE, MenuRouter.authDialog.findViewById(R.id.dialog_driving_license).getVisibility());
        MenuRouter.authDialog.findViewById(R.id.dialog_btn).performClick();
        assertEquals(H5PageUrls.identityAuthentication, AppTestSupport.nextStarted().getStringExtra(WebLinkActivity.EXTRA_URL));
        assertNull(MenuRouter.authDialog);
    }

    @Test
    public void leavingAModuleReportsItsUseAndItsKind() throws Exception {
        openHome();
        AppTestSupport.tapHomeMenu(main, "电子发票");
        AppTestSupport.openNext(WebLinkActivity.class);
        // Closing the web screen makes the app send one usage record. The test waits for exactly
        // one record, then checks its event name and type.
        AppTestSupport.closeAll();
        String events = "/message/api/appMarker/recordAppMarkerEvent";
        waitFor(() -> server.recordsOf(events).size() == 1);
        assertEquals("electronicInvoice", server.recordsOf(events).get(0).getAsJsonObject().get("event").getAsString());
        assertEquals("third", server.recordsOf(events).get(0).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void job12_aLoggedInUserSeesTheCarAndUnreadMessagesAndThePlaceIsReported() throws Exception {
        openHome();
        // Before login, the pass-code button shows the bind-vehicle prompt.
        assertEquals("请绑定车辆", home.binding.textView1.getText().toString());
        // Logging in from the pass-code button: the login screen tells Home to reload.
        home.binding.textView1.performClick();
        LoginChooseActivity login = AppTestSupport.openNext(LoginChooseActivity.class);
        login.phoneInput.setText("13800000001");
        login.sendCodeButton.performClick();
        // The server keeps the last code sent to each phone. The test reads it back to fill the
        // code input, as a person would from the message.
        waitFor(() -> server.lastSmsCode("13800000001") != null);
        login.codeInput.setText(server.lastSmsCode("13800000001"));
        login.loginButton.performClick();
        // Waits for both the image view to become visible and exactly one recorded user event.
        waitFor(() -> home.binding.imageView5.getVisibility() == View.VISIBLE
                && server.recordsOf("/app/appUserRecord/recordUserEvent").size() == 1);
        assertEquals("鲁A12345", home.binding.textView1.getText().toString());
        // The recorded user event carries userId 1 for this phone.
        assertEquals("1", server.recordsOf("/app/appUserRecord/recordUserEvent").get(0).getAsJsonObject().get("userId").getAsString());
    }

    @Test
    public void job17_passCodeButtonAsksForALoginThenOpensTheCarBindingPage() throws Exception {
        openHome();
        assertEquals("请绑定车辆", home.binding.textView1.getText().toString());
        home.binding.textView1.performClick();
        // Before login, the same button starts the login chooser.
        assertEquals(LoginChooseActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());

        // After logIn, the same button opens the car-binding web page instead.
        AppTestSupport.logIn(server, "13800000001");
        home.binding.textView1.performClick();
        WebLinkActivity web = AppTestSupport.openNext(WebLinkActivity.class);
        assertEquals(H5PageUrls.carBinding, web.getIntent().getStringExtra(WebLinkActivity.EXTRA_URL));
    }

    @Test
    public void logisticsReturnNeedsADrivingLicenceAndThenATruck() throws Exception {
        // Logging in before openHome makes Home load with this user's credit grade.
        AppTestSupport.logIn(server, "13800000001");
        openHome();
        // Credit grade 2 without a vehicle: only the driving licence is missing.
        AppTestSupport.tapHomeMenu(main, "物流返程");
        assertEquals("前往行驶证认证", ((TextView) MenuRouter.authDialog.findViewById(R.id.dialog_btn)).getText().toString());
        MenuRouter.authDialog.findViewById(R.id.dialog_btn).performClick();
        assertEquals(H5PageUrls.addVehicles, AppTestSupport.nextStarted().getStringExtra(WebLinkActivity.EXTRA_URL));

        // A vehicle but not a truck: the truck-owner prompt leads to adding one.
        AppTestSupport.logIn(server, "13800000002");
        // Logs in as the second phone without reopening Home. The router reads the new account
        // when the entry is tapped.
        AppTestSupport.tapHomeMenu(main, "物流返程");
        // The earlier button press cleared the auth dialog, and this account gets the truck prompt
        // instead.
        assertNull(MenuRouter.authDialog);
        assertTrue(MenuRouter.cartDialog.isShowing());
        MenuRouter.cartDialog.findViewById(R.id.dialog_btn).performClick();
        assertEquals(H5PageUrls.addVehicles, AppTestSupport.nextStarted().getStringExtra(WebLinkActivity.EXTRA_URL));
        assertNull(MenuRouter.cartDialog);
    }

    @Test
    public void job5_leavingAModuleAfterItsTimeShowsItsPopupWhichOpensItsPage() throws Exception {
        AppTestSupport.logIn(server, "13800000001");
        openHome();
        AppTestSupport.tapHomeMenu(main, "服务热线");
        Intent hotLineStart = AppTestSupport.nextStarted();
        assertEquals(HotLineActivity.class.getName(), hotLineStart.getComponent().getClassName());
        // The person stays longer than the module's second (of the clock, as the app reads it),
        // then goes back.
        ActivityController<HotLineActivity> hotLine = Robolectric.buildActivity(HotLineActivity.class, hotLineStart).setup();
        // The intent was only recorded, so the activity is built from it. The 2500 ms real sleep
        // counts on wall time rather than the Robolectric clock.
        AppTestSupport.settle(1);
        Thread.sleep(2500);
        // Ending the module's lifecycle is what makes the main screen show the popup. The test
        // waits for it to show.
        hotLine.pause().stop().destroy();
        waitFor(() -> main.popupDialog != null && main.popupDialog.isShowing());
        assertEquals("遇到困难请拨打12122", ((TextView) main.popupDialog.findViewById(R.id.tv_dialog_popup_content)).getText().toString());

        // The popup's confirm button opens the module's tips page.
        main.popupDialog.findViewById(R.id.tv_dialog_popup_confirm).performClick();
        assertEquals("https://service.example/sgch_h5/#/pages/hotline/tips",
                AppTestSupport.nextStarted().getStringExtra(WebLinkActivity.EXTRA_URL));
    }


}
