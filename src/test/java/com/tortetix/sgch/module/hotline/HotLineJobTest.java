/*
 * Exercises the hotline directory screen and the MVVM sample page under Robolectric, against a
 * local server loaded with the hotline fixture. The directory test taps the Home menu entry and
 * waits until the activity has built its five tab fragments and the first tab holds two groups. It
 * then reads group titles and their nested lines through the shown, lines and texts helpers. Next
 * it dials a line and switches tabs through the tab layout's title views. Last, it uses the
 * activity's own call button. The sample test opens the page by an explicit intent and follows its
 * title from empty, through loading, to a count of groups.
 */
package com.tortetix.sgch.module.hotline;

import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.hotline.activity.HotLineActivity;
import com.tortetix.sgch.module.hotline.fragment.HotLineModuleFragment;
import com.tortetix.sgch.module.hotline.fragment.HotLineTelFragment;
import com.tortetix.sgch.module.sample.activity.SampleMvvmActivity;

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
 * The hotline directory from the Home menu, five tabs of numbers to call; the MVVM
 * sample page, started by its explicit intent, summing up the same directory.
 */
@RunWith(RobolectricTestRunner.class)
public class HotLineJobTest {

    /**
     * A new server is started for each test and stopped after it.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("/api/j-hotline.json");
    }

    @After
    public void tearDown() {
        AppTestSupport.closeAll();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void menuEntryShowsTheNumbersByRoadAndByUnitAndDialsThem() throws Exception {
        AppTestSupport.tapHomeMenu(AppTestSupport.startMainScreen(), "服务热线");
        HotLineActivity hotLine = AppTestSupport.openNext(HotLineActivity.class);
        // Both conditions are needed: the fragments list must hold five entries, and the first
        // tab's list fills only after the server answers.
        waitFor(() -> hotLine.fragments.size() == 5 && shown(hotLine, 0).getChildCount() == 2);

        assertEquals(List.of("按高速", "按单位", "按地点", "ETC", "周边省份"), hotLine.tabTitles);
        // The list reads each group's title, then its lines. Here the first group has two lines
        // and the second has one.
        assertEquals(List.of("京沪高速", "济南管理处：0531-0000401", "泰安管理处：0538-0000402", "京台高速", "德州管理处：0534-0000403"),
                texts(shown(hotLine, 0)));
        // Child 0 is the first group, and child 1 of its inner list is that group's second line,
        // so the dial must carry that line's number.
        lines(shown(hotLine, 0).getChildAt(0)).getChildAt(1).performClick();
        assertEquals("tel:0538-0000402", AppTestSupport.nextStarted().getDataString());

        ((View) hotLine.tabLayout.getTitleView(1).getParent()).performClick();
        // The tab is switched by clicking the title view's parent. The wait needs both the pager
        // on page 1 and the second tab's list filled with two groups.
        waitFor(() -> hotLine.viewPager.getCurrentItem() == 1 && shown(hotLine, 1).getChildCount() == 2);
        assertEquals(List.of("路网中心", "值班电话：0531-0000404", "高速交警", "报警电话：12122"), texts(shown(hotLine, 1)));

        ((View) hotLine.tabLayout.getTitleView(2).getParent()).performClick();
        // The third tab holds a module fragment rather than a tel fragment, so it is read through
        // its updating layout instead of the shown helper.
        HotLineModuleFragment place = (HotLineModuleFragment) hotLine.fragments.get(2);
        // Waits until the view exists and has been laid out with a height above zero before
        // clicking it.
        waitFor(() -> place.updatingLayout != null && place.updatingLayout.getHeight() > 0);
        place.updatingLayout.performClick();
        assertEquals("功能更新中", AppTestSupport.lastToast());

        // The call layout belongs to the activity rather than to any tab, and it dials the number
        // checked below.
        hotLine.callLayout.performClick();
        Intent dial = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12122", dial.getDataString());
    }

    @Test
    public void sampleScreenSumsUpTheDirectoryWhenAsked() throws Exception {
        // Opened straight from an explicit intent rather than through the Home menu.
        SampleMvvmActivity sample = AppTestSupport.open(SampleMvvmActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SampleMvvmActivity.class));
        // The title starts empty. The click sets the loading text at once, so that step needs no
        // wait; the summary arrives only after the server answers.
        assertEquals("", sample.binding.titleText.getText().toString());
        sample.binding.actionButton.performClick();
        assertEquals("加载中…", sample.binding.titleText.getText().toString());
        waitFor(() -> sample.binding.titleText.getText().toString().startsWith("加载成功"));
        // The count of 2 matches the two road groups that the first tab shows from the same
        // fixture.
        assertEquals("加载成功，共 2 组高速热线数据", sample.binding.titleText.getText().toString());
    }

    /**
     * Returns the tab's list, or an empty detached RecyclerView while the fragment has no view
     * yet. A wait that polls the child count then reads 0 instead of failing on null. The cast
     * assumes a tel fragment, so tab 2 is not passed here.
     */
    private static RecyclerView shown(HotLineActivity hotLine, int tab) {
        Fragment fragment = (Fragment) hotLine.fragments.get(tab);
        return fragment.getView() == null ? new RecyclerView(hotLine) : ((HotLineTelFragment) fragment).recyclerView;
    }

    /**
     * Each group row holds its own nested list of lines under this id.
     */
    private static RecyclerView lines(View group) {
        return group.findViewById(R.id.rv_item_list);
    }

    /** Each group's title, then its lines. */
    private static List<String> texts(RecyclerView groups) {
        // The result is flat: for two groups with two and one lines it holds five strings, title
        // first in each group.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < groups.getChildCount(); i++) {
            texts.add(((TextView) groups.getChildAt(i).findViewById(R.id.tv_title_road)).getText().toString());
            RecyclerView lines = lines(groups.getChildAt(i));
            for (int j = 0; j < lines.getChildCount(); j++) {
                texts.add(((TextView) lines.getChildAt(j).findViewById(R.id.tv_content)).getText().toString());
            }
        }
        return texts;
    }
}
