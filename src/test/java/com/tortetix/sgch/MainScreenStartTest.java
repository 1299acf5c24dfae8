/*
 * Drives the main screen against the local API server loaded with main-start.json. Each test opens
 * the screen through AppTestSupport and runs the main looper while the HTTP threads answer. It
 * then checks one thing: the home tab's server-filled contents, switching between the bottom tabs,
 * or the first back press. setUp starts the server for every test. tearDown destroys the opened
 * screens before stopping the server, so no screen from one test is left to answer the next.
 */
package com.tortetix.sgch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.tortetix.sgch.AppTestSupport.closeAll;
import static com.tortetix.sgch.AppTestSupport.lastToast;
import static com.tortetix.sgch.AppTestSupport.startMainScreen;
import static com.tortetix.sgch.AppTestSupport.waitFor;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortetix.sgch.databinding.FragmentHomeBinding;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import localapi.LocalApiServer;

/**
 * The main screen as a started app opens it (launcher, consent already given): its start-up
 * requests reach the local API server, the home tab shows what the server answered, and the
 * bottom tabs show their fragments.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenStartTest {

    /**
     * Started in each setUp and stopped in tearDown. The request paths checked below are read from
     * it.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("/api/main-start.json");
    }

    @After
    public void tearDown() {
        // The screens are destroyed first, while the server still answers, and only then is the
        // API address cleared and the server stopped.
        closeAll();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void startUpLoadFillsTheHomeTabFromTheServer() throws Exception {
        // startMainScreen records the consent beforehand, so the splash goes straight on to
        // MainNewActivity without the privacy screen.
        MainNewActivity main = startMainScreen();
        HomeFragment home = main.homeFragment;
        FragmentHomeBinding view = home.binding;

        // The home menus load first; then the home tab asks once about the location. Back closes
        // the prompt (no location), which lets the road data cycle finish.
        waitFor(() -> home.getStationPopup() != null);
        home.getStationPopup().onBackPressed();
        // Waits for four signs that the answers have been drawn: ticker children, the notice text,
        // news tabs, and the activity list made visible. The assertions below rely on all of them.
        waitFor(() -> view.marqueeView.getChildCount() > 0 && view.textView8.length() > 0
                && view.tabLayout3.getTabCount() > 0 && view.recyclerView.getVisibility() == View.VISIBLE);

        // containsAll only checks that each listed start-up path was asked for at least once.
        // Other requests are allowed, and order is not checked.
        assertTrue(server.requestedPaths().containsAll(Arrays.asList(
                "/app/api/user/getMaxVersionInfo", "/app/api/app/popup/getPopupInfoByVersion",
                "/toll/api/appToll/getUserTollList", "/app/api/appFrontPage/getProvinceEvtInfo",
                "/app/api/appFrontPage/tollGateExtranetApi/getTiePoint",
                "/app/api/appFrontPage/getServiceAreaList", "/app/api/appFrontPage/getHubInterchangeList",
                "/app/api/app/banner/getBannerListByGroupCodeV3", "/app/api/user/getApplicationTypes",
                "/app/api/user/selectMenuV4", "/app/api/user/selectMenuAllV4", "/con-api/app/findTagByModule",
                "/con-api/app/findContentByTag", "/store/api/products/getProductCategory",
                "/store/api/products/getHomePageTours", "/activity/activityRegistrationInfo/list",
                "/app/appAnnouncement/selectAnnouncement")));

        // Banners, menu groups and menus, culture categories, activities, news tags (the first
        // tag is the module's own and is left out), the notice and the stations' ticker.
        assertEquals(3, ((ViewPager) view.banner.getChildAt(0)).getAdapter().getCount());
        // Titles are read from the tab layout's title views in tab order, so here the order
        // matters, unlike the containsAll checks on texts.
        assertEquals(Arrays.asList("出行", "办事"), titles(view.tabLayout2));
        assertTrue(texts(view.viewPager2).containsAll(Arrays.asList("路况查询", "今日油价", "服务热线")));
        assertEquals(Arrays.asList("电子票", "自驾游"), titles(view.tabLayout1));
        assertTrue(texts(view.recyclerView).containsAll(Arrays.asList("春季自驾游打卡", "服务区美食节")));
        assertEquals(Arrays.asList("交通资讯", "政策法规"), titles(view.tabLayout3));
        assertTrue(texts(view.viewPager3).contains("高速公路假期通行提示"));
        assertEquals("大雾天气注意行车安全", view.textView8.getText().toString());

        List<String> ticker = new ArrayList<>();
        // Each notice is a map, and its content and stateStr are joined with a space. For example,
        // the station "济南西收费站" with state "入口车多缓行" gives "济南西收费站 入口车多缓行".
        for (Map<String, Object> notice : view.marqueeView.getNotices()) {
            ticker.add(notice.get("content") + " " + notice.get("stateStr"));
        }
        assertEquals(3, ticker.size());
        assertTrue(ticker.toString(), ticker.contains("济南西收费站 入口车多缓行"));
        assertTrue(ticker.toString(), ticker.contains("泰安收费站（东区） 正常通行"));
        // The third station is checked loosely: it must start with its name and 【, and contain 通行码
        // somewhere.
        assertTrue(ticker.toString(), ticker.stream().anyMatch(t -> t.startsWith("济南东收费站【") && t.contains("通行码")));
        // Beyond the notice data above, the marquee's own child views must hold at least two
        // texts.
        assertTrue(texts(view.marqueeView).size() >= 2);
    }

    @Test
    public void eachBottomTabShowsItsFragment() throws Exception {
        MainNewActivity main = startMainScreen();
        assertShown(main, main.homeFragment);

        // The wait tests roadFragment for null before isResumed, so it keeps waiting until the
        // road tab's fragment exists and is resumed.
        main.binding.extraView6.performClick();
        waitFor(() -> main.roadFragment != null && main.roadFragment.isResumed());
        assertShown(main, main.roadFragment);
        // Switching tabs leaves the previous fragment hidden rather than removed.
        assertTrue(main.homeFragment.isHidden());

        main.binding.extraView2.performClick();
        assertShown(main, main.cultureFragment);
        main.binding.extraView3.performClick();
        assertShown(main, main.webFragment);
        main.binding.extraView5.performClick();
        assertShown(main, main.mineFragment);

        // After returning to home, the loop checks that each of the four other tabs is hidden, so
        // only the home fragment shows.
        main.binding.extraView4.performClick();
        assertShown(main, main.homeFragment);
        for (Fragment other : Arrays.asList(main.roadFragment, main.cultureFragment, main.webFragment, main.mineFragment)) {
            assertTrue(other.isHidden());
        }
    }

    @Test
    public void oneBackPressOnTheHomeTabAsksForASecondBeforeLeaving() throws Exception {
        MainNewActivity main = startMainScreen();
        assertShown(main, main.homeFragment);

        // Only one ACTION_DOWN back key is sent. The app answers with the toast and must stay
        // open.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
    }

    private static void assertShown(MainNewActivity main, Fragment tab) throws InterruptedException {
        // The tab change is a fragment transaction, run by the main looper.
        waitFor(() -> tab != null && tab.isResumed() && tab.getView() != null && !tab.isHidden());
        assertSame(tab, main.currentFragment);
        assertEquals(View.VISIBLE, tab.getView().getVisibility());
        // The tab's view must be a direct child of main_fragment_layout. That is the container
        // that holds the tab fragments.
        assertNotNull(main.findViewById(R.id.main_fragment_layout));
        assertSame(main.findViewById(R.id.main_fragment_layout), tab.getView().getParent());
    }

    private static List<String> titles(SlidingTabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTitleView(i).getText().toString());
        }
        return titles;
    }

    /**
     * Walks depth-first. A TextView adds its text and is not searched further, a ViewGroup adds
     * its children's texts in child order, and any other view adds nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
