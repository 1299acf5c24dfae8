/*
 * The test starts the local API server on j-announcement.json and opens the main screen. It clicks
 * the Home tab's notice bar and builds the AnnouncementActivity that the click starts. Once the
 * list holds three rows, it checks the title and each row's text, then clicks each row and checks
 * what, if anything, was started. rows() renders a row as its name, followed by its time only when
 * the time view is visible.
 */
package com.tortetix.sgch.module.announcement;

import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.announcement.activity.AnnouncementActivity;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.road.activity.RoadConditionClassifyActivity;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import localapi.LocalApiServer;

/**
 * The announcements from the Home tab's notice bar (location refused, so they are asked
 * for without a position): road news opens the road conditions, a notice with a link its page.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementJobTest {

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("/api/j-announcement.json");
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void noticeBarOpensTheAnnouncementsAndEachKindOpensItsPage() throws Exception {
        MainNewActivity main = AppTestSupport.startMainScreen();
        // linearLayout5 is the notice bar; the click only records a started intent, which openNext
        // then builds as a screen.
        main.homeFragment.binding.linearLayout5.performClick();
        AnnouncementActivity notices = AppTestSupport.openNext(AnnouncementActivity.class);
        RecyclerView list = notices.findViewById(R.id.rv_list);
        // The list fills after an HTTP answer, so the test waits for its three rows instead of
        // reading it at once.
        waitFor(() -> list.getChildCount() == 3);

        assertEquals("通知公告", ((TextView) notices.findViewById(R.id.tv_title)).getText().toString());
        // The third notice shows no time, so rows() leaves that part off.
        assertEquals(List.of("[路况]京沪高速济南段车多缓行...详情 05-03 08:10", "[公告]五一假期免费通行安排 2024-04-28 09:00:00",
                "[公告]服务区加油站暂停营业"), rows(list));

        // A notice without a link starts nothing when tapped.
        list.getChildAt(2).performClick();
        assertNull(AppTestSupport.nextStarted());
        list.getChildAt(0).performClick();
        Intent road = AppTestSupport.nextStarted();
        assertEquals(RoadConditionClassifyActivity.class.getName(), road.getComponent().getClassName());
        // The road screen learns it was opened from the announcements through the from extra.
        assertEquals("AnnouncementActivity", road.getStringExtra("from"));
        list.getChildAt(1).performClick();
        Intent page = AppTestSupport.nextStarted();
        assertEquals(WebLinkActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/h5/notice/may.html", page.getStringExtra(WebLinkActivity.EXTRA_URL));
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            TextView time = list.getChildAt(i).findViewById(R.id.tv_time);
            // For example, "[公告]服务区加油站暂停营业" has a hidden time view, so its row is the name alone.
            rows.add(name.getText() + (time.getVisibility() == View.VISIBLE ? " " + time.getText() : ""));
        }
        return rows;
    }
}
