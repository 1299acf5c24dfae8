package com.tortetix.sgch.module.more;

import static com.tortetix.sgch.AppTestSupport.lastToast;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.more.activity.MoreActivity;
import com.tortetix.sgch.module.oil.activity.TodayOilPriceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import localapi.LocalApiServer;

/**
 * Job 67: "More" from the Home menu, every group of functions under the common ones, each entry
 * routed as the Home menu routes it; the common group customised by a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreJobTest {

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("/api/j-more.json");
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void menuEntryShowsEveryGroupBelowItsTitleAndRoutesAnEntry() throws Exception {
        MoreActivity more = openMore();
        RecyclerView groups = more.findViewById(R.id.recycler_view);
        assertEquals("全部应用", ((TextView) more.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, more.findViewById(R.id.tv_btn).getVisibility());
        int bar = more.findViewById(R.id.rl_title).getHeight();
        assertEquals(Math.round(48 * more.getResources().getDisplayMetrics().density), bar);
        assertTrue(groups.getHeight() > bar);

        assertEquals(List.of("常用", "出行", "服务"), groupNames(groups));
        assertEquals(List.of("路况速递", "今日油价", "费用估算", "服务热线", "一键求助", "更多"), entries(groups, 0));
        assertEquals(List.of("路况速递", "今日油价", "费用估算", "智能导航", "附近景区"), entries(groups, 1));

        entry(groups, 2, 3).performClick();
        assertEquals("广场维护中", lastToast());
        assertNull(AppTestSupport.nextStarted());
        entry(groups, 1, 1).performClick();
        TodayOilPriceActivity oil = AppTestSupport.openNext(TodayOilPriceActivity.class);
        assertEquals("今日油价", oil.titleText.getText().toString());
    }

    private static MoreActivity openMore() throws Exception {
        AppTestSupport.tapHomeMenu(AppTestSupport.startMainScreen(), "更多");
        MoreActivity more = AppTestSupport.openNext(MoreActivity.class);
        RecyclerView groups = more.findViewById(R.id.recycler_view);
        waitFor(() -> groups.getAdapter().getItemCount() == 3 && groups.getChildCount() > 0);
        return more;
    }

    private static List<String> groupNames(RecyclerView groups) throws InterruptedException {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            names.add(((TextView) group(groups, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return names;
    }

    /** The group's row, scrolled into view. */
    private static View group(RecyclerView groups, int group) throws InterruptedException {
        groups.scrollToPosition(group);
        waitFor(() -> groups.findViewHolderForAdapterPosition(group) != null);
        return groups.findViewHolderForAdapterPosition(group).itemView;
    }

    private static List<String> entries(RecyclerView groups, int group) throws InterruptedException {
        RecyclerView grid = group(groups, group).findViewById(R.id.rv_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_menu_name)).getText().toString());
        }
        return names;
    }

    private static View entry(RecyclerView groups, int group, int position) throws InterruptedException {
        return ((RecyclerView) group(groups, group).findViewById(R.id.rv_list)).getChildAt(position);
    }
}
