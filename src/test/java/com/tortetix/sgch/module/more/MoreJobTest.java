/*
 * Robolectric tests of the More screen opened from the Home menu against a local server fed from
 * j-more.json. The first test, logged out, checks the title bar, the three groups with their
 * entries, and the routing of two entries: one to a toast, one to the oil price screen. The second
 * logs in, edits the common group within its limits, saves it and waits for the Home menu to show
 * the saved group. The helpers build on each other: group scrolls a group row into view and
 * returns it, entries reads the names in that row's nested grid, entry picks one grid child by
 * position, and badge takes that child's add or remove icon.
 */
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
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.fragment.HomeMenuFragment;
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
 * "More" from the Home menu, every group of functions under the common ones, each entry
 * routed as the Home menu routes it; the common group customised by a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreJobTest {

    /**
     * Instance field, started fresh in setUp and stopped in tearDown for every test.
     */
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
        MoreActivity more = openMore(AppTestSupport.startMainScreen());
        RecyclerView groups = more.findViewById(R.id.recycler_view);
        assertEquals("全部应用", ((TextView) more.findViewById(R.id.tv_title)).getText().toString());
        // Without a login the edit button is gone; the second test logs in and finds it labelled
        // for editing.
        assertEquals(View.GONE, more.findViewById(R.id.tv_btn).getVisibility());
        int bar = more.findViewById(R.id.rl_title).getHeight();
        // The title bar is 48dp in pixels, rounded: a density of 2.0 gives 96, a density of 1.5
        // gives 72.
        assertEquals(Math.round(48 * more.getResources().getDisplayMetrics().density), bar);
        // The group list is laid out taller than the title bar, so it was given room below it.
        assertTrue(groups.getHeight() > bar);

        assertEquals(List.of("常用", "出行", "服务"), groupNames(groups));
        assertEquals(List.of("路况速递", "今日油价", "费用估算", "服务热线", "一键求助", "更多"), entries(groups, 0));
        assertEquals(List.of("路况速递", "今日油价", "费用估算", "智能导航", "附近景区"), entries(groups, 1));

        // The fourth entry of the third group shows a maintenance toast and starts no screen.
        entry(groups, 2, 3).performClick();
        assertEquals("广场维护中", lastToast());
        assertNull(AppTestSupport.nextStarted());
        entry(groups, 1, 1).performClick();
        TodayOilPriceActivity oil = AppTestSupport.openNext(TodayOilPriceActivity.class);
        assertEquals("今日油价", oil.titleText.getText().toString());
    }

    /**
     * Logged in, the common group is edited: an entry already there can't be added again, it keeps
     * 6 to 9 entries, and the saved group is the one the Home menu shows next.
     */
    @Test
    public void commonGroupIsEditedWithinItsLimitsAndSavedForTheHomeMenu() throws Exception {
        AppTestSupport.logIn(server, "13800000001");
        MainNewActivity main = AppTestSupport.startMainScreen();
        MoreActivity more = openMore(main);
        RecyclerView groups = more.findViewById(R.id.recycler_view);
        TextView edit = more.findViewById(R.id.tv_btn);
        assertEquals("编辑", edit.getText().toString());
        edit.performClick();
        assertEquals("保存", edit.getText().toString());
        // In edit mode an entry already in the common group hides its badge, so it can't be added
        // twice.
        assertEquals(View.INVISIBLE, badge(groups, 1, 1).getVisibility());

        // Removing from a common group of 6 is refused with the minimum toast.
        badge(groups, 0, 0).performClick();
        assertEquals("最少有6个常用功能", lastToast());
        // Three adds take the group from 6 to 9 entries; the fourth add is refused with the
        // maximum toast.
        badge(groups, 1, 4).performClick();
        badge(groups, 1, 3).performClick();
        badge(groups, 2, 4).performClick();
        badge(groups, 2, 5).performClick();
        assertEquals("最多只能添加9个常用功能", lastToast());
        // With 9 entries, removing the first one is allowed and leaves 8, shown in the order
        // asserted next.
        badge(groups, 0, 0).performClick();
        assertEquals(List.of("今日油价", "费用估算", "服务热线", "一键求助", "更多", "附近景区", "智能导航", "优惠商户"), entries(groups, 0));

        // Tapping the button again saves the group; the save finishes asynchronously, so the test
        // waits for the success toast.
        edit.performClick();
        waitFor(() -> "保存成功".equals(lastToast()));
        assertEquals("编辑", edit.getText().toString());
        List<String> saved = new ArrayList<>();
        server.recordsOf("/app/api/user/customModules").forEach(m -> saved.add(m.getAsJsonObject().get("moduleId").getAsString()));
        // One record per saved entry, with module ids in the edited group's order.
        assertEquals(List.of("2", "3", "6", "7", "8", "5", "4", "10"), saved);

        // The Home menu loads its groups again and shows the saved common group first.
        List<String> shown = new ArrayList<>();
        // Polls the Home menu until its common fragment shows 8 items, clearing the list on each
        // pass so attempts don't add up.
        waitFor(() -> {
            shown.clear();
            // The first menu fragment holds the common group.
            HomeMenuFragment common = (HomeMenuFragment) main.homeFragment.menuFragments.get(0);
            common.visibleItems.forEach(item -> shown.add(item.getName()));
            return shown.size() == 8;
        });
        // Home shows the same names in the same order as the edited common group.
        assertEquals(entries(groups, 0), shown);
    }

    /** The entry's add or remove badge (shown in edit mode). */
    private static View badge(RecyclerView groups, int group, int position) throws InterruptedException {
        return entry(groups, group, position).findViewById(R.id.iv_del);
    }

    private static MoreActivity openMore(MainNewActivity main) throws Exception {
        AppTestSupport.tapHomeMenu(main, "更多");
        MoreActivity more = AppTestSupport.openNext(MoreActivity.class);
        RecyclerView groups = more.findViewById(R.id.recycler_view);
        // Waits until the adapter holds all three groups and at least one row is laid out.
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
        // A row exists only after the list scrolls it in and lays it out, so the view holder is
        // polled for before it is used.
        groups.scrollToPosition(group);
        waitFor(() -> groups.findViewHolderForAdapterPosition(group) != null);
        return groups.findViewHolderForAdapterPosition(group).itemView;
    }

    private static List<String> entries(RecyclerView groups, int group) throws InterruptedException {
        RecyclerView grid = group(groups, group).findViewById(R.id.rv_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Only the grid's laid-out children are read, so the names follow the order of the
            // entries on screen.
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_menu_name)).getText().toString());
        }
        return names;
    }

    private static View entry(RecyclerView groups, int group, int position) throws InterruptedException {
        // getChildAt counts laid-out children, so a position names an entry only while the whole
        // grid is laid out.
        return ((RecyclerView) group(groups, group).findViewById(R.id.rv_list)).getChildAt(position);
    }
}
