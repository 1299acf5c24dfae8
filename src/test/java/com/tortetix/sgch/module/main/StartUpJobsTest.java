/*
 * Robolectric tests that start the main screen against a local API server fed from a JSON data
 * file, then check each start-up job through the screen's dialogs, the intents it starts and the
 * requests the server records. setUp clears the location in AppConfig and starts the server with
 * the default start data, serve swaps in another data file within a test, and tearDown closes the
 * screens, stops the server and clears the two system properties some tests set. The static server
 * field is the state that setUp, serve, the tests and the records helper all share.
 */
package com.tortetix.sgch.module.main;

import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.fragment.HomeFragment;
import com.tortetix.sgch.module.oil.activity.TodayOilPriceActivity;
import com.tortetix.sgch.module.search.activity.SearchMixActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.install.DeviceInfoProvider;
import app.util2.AppConfig;
import localapi.LocalApiServer;

/**
 * The jobs the main screen does as it starts: the update offer, the start-up ad, the notification
 * opt-in, the module-usage report and the device registration with the push client id.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpJobsTest {

    /**
     * Path of the unread-count request; the push test counts how often it shows up among the
     * server's requested paths.
     */
    private static final String UNREAD = "/message/api/appMessage/getUserUnReadCounts";

    /**
     * Static so the static helpers serve and records reach the running server; setUp replaces it
     * for every test.
     */
    private static LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // A new start of the app knows no place yet (an earlier test's fix stays in AppConfig).
        AppConfig.latitude = 0;
        AppConfig.longitude = 0;
        // Every test begins with the full start data; noNewerVersionAndNoAdMeanNoPrompts swaps it
        // for the quiet file through serve.
        server = AppTestSupport.startServer("/api/c-start.json");
    }

    /** The server answers with its own data file instead. */
    private static void serve(String resource) throws Exception {
        // The old server stops before the new one starts, so the field only ever names one running
        // server and tearDown stops the replacement.
        AppTestSupport.stopServer(server);
        server = AppTestSupport.startServer(resource);
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
        AppTestSupport.stopServer(server);
        // System properties are JVM-wide, so the client id and install setting that job11 and job6
        // set would reach later tests if not cleared here.
        System.clearProperty(PushManager.CLIENT_ID_PROPERTY);
        System.clearProperty(DeviceInfoProvider.INSTALL_SETTING);
    }

    @Test
    public void job4_newerVersionIsOfferedAndUpdateOpensTheMarket() throws Exception {
        MainNewActivity main = AppTestSupport.startMainScreen();
        // The update dialog appears only after the version request is answered, so the test polls
        // until it exists and is showing.
        waitFor(() -> main.updateDialog != null && main.updateDialog.isShowing());

        assertEquals("优化路况显示", ((TextView) main.updateDialog.findViewById(R.id.text_description)).getText().toString());
        // The start data carries web-page version 3, which the screen stores; with the quiet data
        // the stored code stays 0.
        assertEquals(3, UserInfoStore.getH5NewestVersionCode(main));
        main.updateDialog.findViewById(R.id.text_update).performClick();
        // Tapping update starts a market intent for the app's own package, taken here as the next
        // intent the app started.
        Intent market = AppTestSupport.nextStarted();
        assertEquals("market://details?id=com.tortetix.sgch", market.getDataString());
    }

    @Test
    public void job5_startUpAdOpensTheScreenItNamesWithItsExtras() throws Exception {
        MainNewActivity main = AppTestSupport.startMainScreen();
        waitFor(() -> main.adDialog != null && main.adDialog.isShowing());

        main.adDialog.findViewById(R.id.iv_dialog_ad_main).performClick();
        TodayOilPriceActivity oil = AppTestSupport.openNext(TodayOilPriceActivity.class);
        assertEquals("ad", oil.getIntent().getStringExtra("from"));
        assertEquals(2, oil.getIntent().getIntExtra("page", 0));
        // Once the ad is tapped the main screen drops its reference to the ad dialog.
        assertTrue(main.adDialog == null);
    }

    @Test
    public void job7_notificationOptInOpensTheSettingsOnceAndNeverAsksAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With notifications switched off on the shadow manager, the opt-in dialog is already
        // showing when startMainScreen returns, so no waiting is needed.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainNewActivity main = AppTestSupport.startMainScreen();
        assertTrue(main.notificationDialog.isShowing());
        // Starting the main screen also creates the notification channel with id 100001.
        assertEquals("系统消息", ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("100001").getName().toString());

        // shownTexts gives the dialog's texts in order, so the text form of the list checks the
        // message and both buttons at once.
        assertEquals("[开启通知，及时收到路况和系统消息, 确定, 取消]", AppTestSupport.shownTexts(main.notificationDialog).toString());
        main.notificationDialog.findViewById(R.id.tv_confirm_dialog_confirm).performClick();
        Intent settings = AppTestSupport.nextStarted();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // A second start with notifications still off shows no dialog: having asked once is
        // remembered across starts.
        AppTestSupport.closeAll();
        MainNewActivity again = AppTestSupport.startMainScreen();
        assertTrue(again.notificationDialog == null);
    }

    @Test
    public void job10_firstVisitOfTheRoadTabIsReported() throws Exception {
        MainNewActivity main = AppTestSupport.startMainScreen();
        main.binding.extraView6.performClick();
        // Tapping the road tab sends a marker event; records gives the server's records as JSON
        // text, so contains checks a key and value pair.
        waitFor(() -> records("/message/api/appMarker/recordAppMarkerEvent").contains("lukuang"));
        assertTrue(records("/message/api/appMarker/recordAppMarkerEvent"), records("/message/api/appMarker/recordAppMarkerEvent").contains("\"type\":\"native\""));
    }

    @Test
    public void job11_pushClientIdRegistersTheDevice() throws Exception {
        // The push client id is supplied through a system property; the bindDevice body must carry
        // it along with os android.
        System.setProperty(PushManager.CLIENT_ID_PROPERTY, "cid-7f3a");
        AppTestSupport.startMainScreen();
        waitFor(() -> records("/app/api/user/bindDevice").contains("cid-7f3a"));
        assertTrue(records("/app/api/user/bindDevice"), records("/app/api/user/bindDevice").contains("\"os\":\"android\""));
    }

    @Test
    public void aPushedMessageReloadsTheUnreadCountOfALoggedInUser() throws Exception {
        MainNewActivity main = AppTestSupport.startMainScreen();
        HomeFragment home = main.homeFragment;
        // The station popup appearing is the sign that the Home tab has loaded before a message is
        // delivered.
        waitFor(() -> home.getStationPopup() != null);
        // Logged out there is no count to reload.
        PushManager.getInstance().deliverMessage(main);
        // Logged out, after letting pending work run, no unread request was made and the badge
        // stays invisible.
        AppTestSupport.settle(2);
        assertFalse(server.requestedPaths().contains(UNREAD));
        assertEquals(View.INVISIBLE, home.binding.imageView5.getVisibility());

        AppTestSupport.logIn(server, "13800000001");
        PushManager.getInstance().deliverMessage(main);
        waitFor(() -> home.binding.imageView5.getVisibility() == View.VISIBLE);
        // Exactly one unread request: only the delivery made while logged in fetched the count.
        assertEquals(1, server.requestedPaths().stream().filter(UNREAD::equals).count());
    }

    @Test
    public void job6_theInstallInviteOfALoggedInUserIsReportedAtOnce() throws Exception {
        AppTestSupport.logIn(server, "13800000001");
        // The install setting is a query string carrying the recommender and the download code
        // that the report must echo.
        System.setProperty(DeviceInfoProvider.INSTALL_SETTING, "recommender=13700000000&downloadCode=AB12");
        MainNewActivity main = AppTestSupport.startMainScreen();
        String invites = "/appserver/api/user/appAutoInviteRegister";
        // Polls until exactly one invite report has reached the server.
        waitFor(() -> server.recordsOf(invites).size() == 1);

        JsonObject report = server.recordsOf(invites).get(0).getAsJsonObject();
        assertEquals("1", report.get("userId").getAsString());
        assertEquals("13700000000", report.get("recommender").getAsString());
        assertEquals("AB12", report.get("downloadCode").getAsString());
        // No location permission: the report still goes out, without a place.
        assertEquals(0.0, report.get("lat").getAsDouble(), 0);
        // After the report the stored first-open invite value is empty.
        assertEquals("", UserInfoStore.getFirstOpenToInvite(main));
    }

    @Test
    public void job9_locationPromptAskedOnceLeadsToAFixAndTheStationsDistances() throws Exception {
        MainNewActivity main = startWithLocationPrompt();
        HomeFragment home = main.homeFragment;
        // Confirming the station popup leads to the app's own location dialog before any system
        // permission request.
        home.getStationPopup().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> main.locationDialog != null && main.locationDialog.isShowing());

        assertEquals("[允许获取位置信息，查看附近的路况、收费站和服务区, 取消, 确定]", AppTestSupport.shownTexts(main.locationDialog).toString());
        main.locationDialog.findViewById(R.id.tv_confirm).performClick();
        // Confirming the location dialog asks the system for fine location; answerPermissions then
        // grants it.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        AppTestSupport.answerPermissions(main, true);

        // Fed until the ticker shows the distances (locationFinished itself is cleared again
        // once the road data cycle it completes has run).
        AppTestSupport.feedLocation(36.6, 117.1, () -> String.valueOf(home.binding.marqueeView.getNotices()).contains("| 距离"));
        // The ticker shows three notices, one of them a toll station entry that now includes a
        // distance part.
        assertEquals(3, home.binding.marqueeView.getNotices().size());
        assertTrue(String.valueOf(home.binding.marqueeView.getNotices()),
                String.valueOf(home.binding.marqueeView.getNotices()).contains("济南东收费站【 <font color='#2A8F42'>通行码</font> | 距离"));
        // The announcement request is made as part of this start.
        assertTrue(server.requestedPaths().contains("/app/appAnnouncement/selectAnnouncement"));
        // Answering the prompt stores the first-permission flag as "1".
        assertEquals("1", UserInfoStore.getFirstPermission(main));
    }

    @Test
    public void noNewerVersionAndNoAdMeanNoPrompts() throws Exception {
        serve("/api/c-start-quiet.json");
        MainNewActivity main = AppTestSupport.startMainScreen();
        // Both the popup request and the version request must have been made before the absence of
        // dialogs means anything.
        waitFor(() -> server.requestedPaths().contains("/app/api/app/popup/getPopupInfoByVersion")
                && server.requestedPaths().contains("/app/api/user/getMaxVersionInfo"));
        waitFor(() -> true);

        // The same version code is no update; an unreadable web-page version changes nothing.
        assertNull(main.updateDialog);
        assertEquals(0, UserInfoStore.getH5NewestVersionCode(main));
        assertNull(main.adDialog);
    }

    @Test
    public void searchWithoutLocationAsksFirstAndOpensTheStationSearchEvenWhenRefused() throws Exception {
        MainNewActivity main = startWithLocationPrompt();
        HomeFragment home = main.homeFragment;
        home.getStationPopup().findViewById(R.id.iv_close).performClick();
        // Polls until the popup has gone and the main screen marks the road data as fetched, so
        // the ticker reflects a start without location.
        waitFor(() -> home.getStationPopup() == null && main.roadDataFetched);
        // Closed without a location: the stations are listed without distances.
        assertFalse(String.valueOf(home.binding.marqueeView.getNotices()).contains("距离"));

        // Tapping the search area while there is still no location brings the station popup back.
        home.binding.linearLayout4.performClick();
        waitFor(() -> home.getStationPopup() != null && home.getStationPopup().isShowing());
        home.getStationPopup().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> main.locationDialog != null && main.locationDialog.isShowing());
        // Closing the location dialog refuses the request, yet a screen is still started.
        main.locationDialog.findViewById(R.id.tv_close).performClick();
        // A one-element array lets the lambda keep the intent; the condition calls nextStarted
        // until one appears and the first non-null intent is kept.
        Intent[] next = new Intent[1];
        waitFor(() -> next[0] != null || (next[0] = AppTestSupport.nextStarted()) != null);
        assertEquals(SearchMixActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** Starts the app; the Home tab asks once, when its menus have loaded, to use the location. */
    private static MainNewActivity startWithLocationPrompt() throws InterruptedException {
        MainNewActivity main = AppTestSupport.startMainScreen();
        // The test may only touch the popup once it exists and is showing.
        waitFor(() -> main.homeFragment.getStationPopup() != null && main.homeFragment.getStationPopup().isShowing());
        return main;
    }

    /** The records the server keeps under a path, as JSON text. */
    private static String records(String path) {
        // The text form of the server's record list, used by the tests for contains checks.
        return server.recordsOf(path).toString();
    }
}
