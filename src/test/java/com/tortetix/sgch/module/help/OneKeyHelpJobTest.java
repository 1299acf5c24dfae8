/*
 * Drives the one-key rescue screen end to end under Robolectric, against a local API server that
 * loads the rescue fixture for each test. Both tests open the main screen and tap the Home menu
 * entry. They then wait on the help activity's fields until the bottom panel is visible and the
 * expected number of rows is laid out. The located case feeds a fix and checks the road, stake,
 * rows, a dial intent and the fee screen. The refused case checks the fallback to the default
 * point. The rows helper reads each row's company and number and checks that the rows share the
 * list height evenly.
 */
package com.tortetix.sgch.module.help;

import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.help.activity.OneKeyCostActivity;
import com.tortetix.sgch.module.help.activity.OneKeyHelpActivity;
import com.tortetix.sgch.module.main.activity.MainNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import localapi.LocalApiServer;

/**
 * One-key rescue from the Home menu, for the road and stake where the phone is,
 * with the numbers to call, and its fee standard.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyHelpJobTest {

    /**
     * A new server is started in setUp and stopped in tearDown, so each test reads only its own
     * fixture answers.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("/api/j-rescue.json");
    }

    @After
    public void tearDown() {
        // Runs after each test, passed or failed, so the next test starts with no screens open.
        AppTestSupport.closeAll();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void menuEntryShowsTheRoadStakeAndNumbersForTheFixAndDials() throws Exception {
        // Location is granted before the screen starts, so the help screen takes the located path
        // rather than the refused path of the other test.
        AppTestSupport.grantLocation();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainNewActivity main = AppTestSupport.startMainScreen();
        AppTestSupport.tapHomeMenu(main, "一键求助");
        OneKeyHelpActivity help = AppTestSupport.openNext(OneKeyHelpActivity.class);

        // The fix is latitude 36.6 and longitude 117.1. The last argument lets the helper read the
        // screen's requesting flag. The latitude is checked back below within 0.01.
        AppTestSupport.feedLocation(36.6, 117.1, () -> help.requesting);
        // The rows appear only after the server answers, so the wait needs both the visible panel
        // and three laid-out rows before anything is read.
        waitFor(() -> help.layoutBottom.getVisibility() == View.VISIBLE && help.rvHelp.getChildCount() == 3);
        assertEquals(36.6, help.latitude, 0.01);
        assertEquals("G2京沪高速", help.tvRoadInfo.getText().toString());
        assertEquals("桩号：K418+200", help.tvPileNumber.getText().toString());
        // Rows are compared as an ordered list, so the screen must keep the order in which the
        // server lists the units.
        assertEquals(List.of("京沪高速济南管理处 0531-0000301", "济南清障救援中心 0531-0000302", "山东高速交警报警电话 12122"), rows(help));

        // Child 1 is the second row, so the dial intent must carry that row's number and not the
        // first one.
        help.rvHelp.getChildAt(1).findViewById(R.id.layout_call).performClick();
        Intent dial = AppTestSupport.nextStarted();
        // ACTION_DIAL opens the dialer with the number filled in; the test checks both the action
        // and the tel: data.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0531-0000302", dial.getDataString());

        help.ivCost.performClick();
        OneKeyCostActivity cost = AppTestSupport.openNext(OneKeyCostActivity.class);
        assertEquals("清障救援收费标准", cost.tvFeeStandard.getText().toString());
    }

    /**
     * Location refused: the screen still opens, asks for the default point, and the server has no
     * road there, so it says so and offers the police and service hotlines.
     */
    @Test
    public void refusedLocationAsksForTheDefaultPointAndOffersTheHotlines() throws Exception {
        MainNewActivity main = AppTestSupport.startMainScreen();
        AppTestSupport.tapHomeMenu(main, "一键求助");
        // Answering the permission request with false sends the screen to its default point
        // instead of waiting for a fix.
        AppTestSupport.answerPermissions(main, false);
        OneKeyHelpActivity help = AppTestSupport.openNext(OneKeyHelpActivity.class);

        waitFor(() -> help.layoutBottom.getVisibility() == View.VISIBLE && help.rvHelp.getChildCount() == 2);
        // A delta of 0 makes this an exact match, so the latitude must be the default value itself
        // rather than a fix close to it.
        assertEquals(help.defaultLatitude, help.latitude, 0);
        assertEquals("当前未定位在山东省高速公路上", help.tvRoadInfo.getText().toString());
        assertEquals(View.VISIBLE, help.tvEmptyTip.getVisibility());
        // Without a road, the empty tip replaces the road content while the hotline rows still
        // show.
        assertEquals(View.GONE, help.layoutContent.getVisibility());
        assertEquals(List.of("山东高速交警报警电话 12122", "示例公司出行服务热线 96000"), rows(help));
    }

    private static List<String> rows(OneKeyHelpActivity help) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < help.rvHelp.getChildCount(); i++) {
            View row = help.rvHelp.getChildAt(i);
            // Each row must be the list height divided by the row count, within 2 px. For example,
            // a 600 px list with 3 rows expects rows of 200 px. Math.max keeps the divisor at
            // least 1.
            assertEquals(help.rvHelp.getHeight() / Math.max(1, help.rvHelp.getChildCount()), row.getHeight(), 2);
            // Company and number are joined by one space to match the expected strings.
            rows.add(((TextView) row.findViewById(R.id.tvCompany)).getText() + " " + ((TextView) row.findViewById(R.id.tvPhoneNum)).getText());
        }
        return rows;
    }
}
