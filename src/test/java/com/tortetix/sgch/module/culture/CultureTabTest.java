/*
 * Opens the main screen's culture tab and its ticket search against a local server, and checks the
 * banners and ticket grids, the search with and without matches, a failed refresh, the empty
 * answers and the path from a merchant to its photo viewer. openCultureTab waits for the tab's
 * fragment and binding to exist and then lays it out. layOut measures and places a view by hand so
 * that RecyclerView rows exist and can be read or tapped; titles relies on it to read the ticket
 * names shown.
 */
package com.tortetix.sgch.module.culture;

import static com.tortetix.sgch.AppTestSupport.closeAll;
import static com.tortetix.sgch.AppTestSupport.openNext;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.module.business.activity.BusinessInfoActivity;
import com.tortetix.sgch.module.business.activity.BusinessListActivity;
import com.tortetix.sgch.module.image.activity.ShowFullImageActivity;
import com.tortetix.sgch.module.culture.activity.CultureTourismSearchActivity;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.fragment.CultureTourismMainFragment;
import com.tortetix.sgch.module.web.activity.WebLinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localapi.LocalApiServer;

/**
 * The culture tab and its search, as a person reaches them from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
public class CultureTabTest {

    /**
     * Each test gets its own local server; the empty-answer test swaps it for one built from a
     * different answers file.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("/api/g-culture.json");
    }

    @After
    public void tearDown() {
        closeAll();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void cultureTabShowsBannersAndTicketsAndOpensATicket() throws Exception {
        CultureTourismMainFragment culture = openCultureTab();

        // The banner's first child is its ViewPager, and its adapter counts the banner pages.
        assertEquals(2, ((ViewPager) culture.binding.banner.getChildAt(0)).getAdapter().getCount());
        // Only the electron category is asked for; the same list fills both grids.
        assertEquals(Arrays.asList("泉城景区门票", "大明湖游船票", "千佛山索道票"), titles(culture.binding.ticketsRecyclerView));
        assertEquals(3, culture.binding.driveRecyclerView.getAdapter().getItemCount());

        // The second ticket opens its detail page, with id=t2, in the web view titled as asserted.
        culture.binding.ticketsRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = AppTestSupport.nextStarted();
        assertEquals(WebLinkActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/sgch_h5/#/pages/brigade/detail/index?id=t2", page.getStringExtra(WebLinkActivity.EXTRA_URL));
        assertEquals("详情", page.getStringExtra(WebLinkActivity.EXTRA_TITLE));
    }

    @Test
    public void searchFindsATicketByPartOfItsName() throws Exception {
        CultureTourismSearchActivity search = openSearch();
        RecyclerView list = search.binding.includeRvRefresh.recyclerView;

        search.binding.searchEdit.setText("明湖");
        // Typing alone starts the search; the wait ends when the laid-out rows show only the
        // matching ticket.
        waitFor(() -> titles(list).equals(Arrays.asList("大明湖游船票")));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = AppTestSupport.nextStarted();
        assertEquals(server.baseUrl() + "/sgch_h5/#/pages/brigade/detail/index?id=t2", page.getStringExtra(WebLinkActivity.KEY_URL));
    }

    @Test
    public void searchWithoutAMatchSaysSoAndAnEmptyKeywordListsEveryTicket() throws Exception {
        CultureTourismSearchActivity search = openSearch();
        RecyclerView list = search.binding.includeRvRefresh.recyclerView;

        search.binding.searchEdit.setText("故宫");
        // With no match, the empty layout is shown with its text and the list is hidden.
        waitFor(() -> search.binding.includeRvRefresh.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", search.binding.includeRvRefresh.emptyText.getText().toString());
        assertEquals(View.GONE, list.getVisibility());

        search.binding.searchImage.performClick();
        // After the search icon is tapped, the test waits for all three items and for the list to
        // be visible again.
        waitFor(() -> list.getVisibility() == View.VISIBLE && search.items.size() == 3);
        assertEquals(Arrays.asList("泉城景区门票", "大明湖游船票", "千佛山索道票"), titles(list));
    }

    @Test
    public void aFailedRefreshOfTheSearchStopsAndKeepsTheTicketsShown() throws Exception {
        CultureTourismSearchActivity search = openSearch();
        RecyclerView list = search.binding.includeRvRefresh.recyclerView;
        SmartRefreshLayout refresh = search.binding.includeRvRefresh.refreshLayout;
        search.binding.searchEdit.setText("明湖");
        waitFor(() -> titles(list).equals(Arrays.asList("大明湖游船票")));

        // The server goes away; the pull-to-refresh fails.
        server.stop();
        refresh.autoRefresh();
        // Waits first for the failed page result and then for the refresh indicator to settle, so
        // the assertions see the screen after the failure.
        waitFor(() -> !search.viewModel.getPageLiveData().getValue().success);
        waitFor(() -> refresh.getState() == RefreshState.None);
        // After a failed refresh the rows already shown stay, and the empty layout stays hidden.
        assertEquals(View.GONE, search.binding.includeRvRefresh.emptyLayout.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(Arrays.asList("大明湖游船票"), titles(list));
    }

    @Test
    public void cultureTabWithoutAnswersSaysThereIsNoDataAndOrdersAskForALogin() throws Exception {
        // Restarted with empty answers, so both grids have nothing to show.
        AppTestSupport.stopServer(server);
        server = AppTestSupport.startServer("/api/empty.json");
        MainNewActivity main = AppTestSupport.startMainScreen();
        main.binding.extraView2.performClick();
        // The fragment and its binding do not exist until the tab has been tapped, so the wait
        // checks each before reading the empty text.
        waitFor(() -> main.cultureFragment != null && main.cultureFragment.binding != null
                && "暂无数据".contentEquals(main.cultureFragment.binding.ticketsEmptyText.getText()));
        CultureTourismMainFragment culture = main.cultureFragment;
        assertEquals("暂无数据", culture.binding.driveEmptyText.getText().toString());
        assertEquals(View.GONE, culture.binding.ticketsRecyclerView.getVisibility());

        // Orders need a login, so the tap leads to the login chooser.
        culture.binding.ordersView.performClick();
        assertEquals(LoginChooseActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void merchantPhotoFromTheCultureTabOpensTheFullScreenViewer() throws Exception {
        AppTestSupport.grantLocation();
        CultureTourismMainFragment culture = openCultureTab();
        culture.binding.businessView.performClick();
        BusinessListActivity merchants = openNext(BusinessListActivity.class);
        // Location is granted and fed at these coordinates; the wait ends once the merchant list
        // holds two shops.
        AppTestSupport.feedLocation(36.6, 117.1, () -> merchants.shopList.size() == 2);
        // Laid out by hand so that the second row has a view holder to tap.
        layOut(merchants.recyclerView);
        merchants.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        BusinessInfoActivity merchant = openNext(BusinessInfoActivity.class);
        waitFor(() -> merchant.photoUrls.size() == 3);
        // The third photo needs a scroll and a layout pass before its holder exists.
        merchant.photoRecycler.scrollToPosition(2);
        layOut(merchant.photoRecycler);
        merchant.photoRecycler.findViewHolderForAdapterPosition(2).itemView.performClick();

        ShowFullImageActivity viewer = openNext(ShowFullImageActivity.class);
        assertEquals(3, viewer.viewPager.getAdapter().getCount());
        // The viewer opens at the tapped photo, index 2, with all three photos in its pager.
        assertEquals(2, viewer.viewPager.getCurrentItem());
        assertEquals(server.baseUrl() + "/img/m2-c.png", viewer.imageList.get(2));
        viewer.backLayout.performClick();
        assertTrue(viewer.isFinishing());
    }

    private static CultureTourismMainFragment openCultureTab() throws InterruptedException {
        MainNewActivity main = AppTestSupport.startMainScreen();
        main.binding.extraView2.performClick();
        waitFor(() -> main.cultureFragment != null && main.cultureFragment.binding != null
                && main.cultureFragment.binding.ticketsRecyclerView.getVisibility() == View.VISIBLE
                && main.cultureFragment.binding.banner.getVisibility() == View.VISIBLE);
        CultureTourismMainFragment culture = main.cultureFragment;
        layOut(culture.binding.getRoot());
        return culture;
    }

    private static void layOut(View view) {
        // Uses a fixed 1080 px width and a height of at most 4000 px, so rows are created up to
        // that height and getChildAt reaches them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private static CultureTourismSearchActivity openSearch() throws InterruptedException {
        openCultureTab().binding.searchView.performClick();
        return openNext(CultureTourismSearchActivity.class);
    }

    /** The product names a grid shows, in order. */
    private static List<String> titles(RecyclerView list) {
        // The layout pass comes first, so rows bound since the last pass are counted too.
        layOut(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(com.tortetix.sgch.R.id.title)).getText().toString());
        }
        return titles;
    }
}
