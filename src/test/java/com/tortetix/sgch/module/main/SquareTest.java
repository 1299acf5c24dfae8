/*
 * Drives the square, the station subscriptions and the posting applications under Robolectric
 * against a LocalApiServer loaded with the square fixture. Most tests first record the permission
 * prompt as shown, log user 13800000001 in through logIn, start the main screen and wait for the
 * road data, then open the square, the Mine tab or the road tab. Changes are checked twice: on the
 * screen fields and in the server's kept records, which recordsOf returns per endpoint as JSON.
 * Subscriptions are read from getUserTollList records by userId and orgId, and posting
 * applications from getSocialGroupInfo records by eTollStationId.
 */
package com.tortetix.sgch.module.main;

import static com.tortetix.sgch.AppTestSupport.clickInRow;
import static com.tortetix.sgch.AppTestSupport.clickRow;
import static com.tortetix.sgch.AppTestSupport.closeAll;
import static com.tortetix.sgch.AppTestSupport.logIn;
import static com.tortetix.sgch.AppTestSupport.nextStarted;
import static com.tortetix.sgch.AppTestSupport.openNext;
import static com.tortetix.sgch.AppTestSupport.settle;
import static com.tortetix.sgch.AppTestSupport.startMainScreen;
import static com.tortetix.sgch.AppTestSupport.tapHomeMenu;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tortetix.sgch.AMapShadow;
import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.activity.MyAttentionActivity;
import com.tortetix.sgch.module.main.activity.SquareActivity;
import com.tortetix.sgch.module.main.activity.SubscribeStationListActivity;
import com.tortetix.sgch.module.main.bean.SquareSubscribeStationBean;
import com.tortetix.sgch.module.main.fragment.AttentionStationFragment;
import com.tortetix.sgch.module.main.fragment.RoadFragment;
import com.tortetix.sgch.module.main.fragment.SquareFragment;
import com.tortetix.sgch.module.main.fragment.StationDetailsCircleFragment;
import com.tortetix.sgch.module.main.fragment.SquareSubscribeFragment;
import com.tortetix.sgch.module.road.bean.StationBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localapi.LocalApiServer;

/**
 * The toll-station square, the subscriptions and the posting rights, and the road tab's station
 * sheet, reached as a person does: logged in, the home menu's square entry,
 * the square's own entries, the Mine tab's, the road tab's map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AMapShadow.class)
public class SquareTest {

    /**
     * Created again for every test; the helpers below read its kept records to check what a screen
     * sent.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // Every test starts from the square fixture's data, so changes made in one test do not
        // carry over to the next.
        server = AppTestSupport.startServer("/api/d-square.json");
    }

    @After
    public void tearDown() {
        // Screens close before the server stops.
        closeAll();
        AppTestSupport.stopServer(server);
    }

    @Test
    public void squareShowsTheUsersStationsWithWeatherAndPostingRights() throws Exception {
        SquareFragment square = openSquare();

        // The logged-in user's subscriptions, not another user's.
        assertEquals(Arrays.asList("济南西收费站", "章丘收费站"), names(square.subscribedStations));
        assertEquals(View.VISIBLE, square.subscribeListLayout.getVisibility());
        // The weather loads after the list, so the text is polled until it is not empty.
        waitFor(() -> square.weatherText.length() > 0);
        assertEquals("多云 22℃", square.weatherText.getText().toString());

        // The first subscribed station's page: the user may apply to post there, and applies.
        SquareSubscribeFragment page = shownPage(square);
        // The page's post label must read the apply offer before the button is tapped.
        waitFor(() -> "申请发帖".contentEquals(page.postText.getText()));
        assertEquals(102, page.station.getId());
        page.postLayout.performClick();
        waitFor(() -> page.applyDialog != null && page.applyDialog.isShowing());
        // text_option is the dialog's confirm control; once it is tapped the label turns to the
        // in-review text.
        page.applyDialog.findViewById(R.id.text_option).performClick();
        waitFor(() -> "审核中".contentEquals(page.postText.getText()));
        // The server's record for station 102 then holds applyStatus 2, the same value checked
        // after applying from the road tab.
        assertEquals(2, applyStatus(102));
    }

    @Test
    public void subscribedStationPagesShowItsPostsAndKeepALike() throws Exception {
        SquareFragment square = openSquare();
        SquareSubscribeFragment page = shownPage(square);
        // A third-party station with places around it: posts (shown first), nearby and the rest.
        assertEquals(Arrays.asList("路况", "社群", "周边", "概况", "联系渠道"), page.titleList);
        // A one-element array lets the waitFor lambda store the fragment it finds, because a local
        // variable used in a lambda must be effectively final.
        StationDetailsCircleFragment[] posts = new StationDetailsCircleFragment[1];
        // The page's child fragments are scanned until one is a posts fragment with loaded posts;
        // pages that are still empty are skipped.
        waitFor(() -> {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (child instanceof StationDetailsCircleFragment && !((StationDetailsCircleFragment) child).circleList.isEmpty()) {
                    posts[0] = (StationDetailsCircleFragment) child;
                }
            }
            return posts[0] != null;
        });
        View post = posts[0].llList.getChildAt(0);
        TextView likes = post.findViewById(R.id.tv_browse_num);
        assertEquals("3", likes.getText().toString());

        // iv_dian is the like control; the count is polled from 3 to 4.
        post.findViewById(R.id.iv_dian).performClick();
        waitFor(() -> "4".contentEquals(likes.getText()));
        // The first kept content-list record is read; it holds the new likeNum of 4 and a
        // cancelLike of 2.
        JsonObject kept = server.recordsOf("/toll/api/appToll/selectTollStationContentList").get(0).getAsJsonObject();
        assertEquals(4, kept.get("likeNum").getAsInt());
        assertEquals(2, kept.get("cancelLike").getAsInt());
    }

    @Test
    public void subscriptionListMarksTheUsersStationsAndFollowsOneMore() throws Exception {
        SquareFragment square = openSquare();
        square.subscribeListEntry.performClick();
        SubscribeStationListActivity list = openNext(SubscribeStationListActivity.class);
        waitFor(() -> list.resultLoaded);
        // subscribed() sorts the ids, so the check does not depend on the order of the list.
        assertEquals(Arrays.asList(102, 104), subscribed(list.stations));

        // Following Tai'an and leaving Zhangqiu from their rows: the server keeps the changes,
        // and the list and the square behind it both show them.
        clickInRow(list.stationList, list.stations.indexOf(station(list.stations, 103)), R.id.subscribe_station_list_item_image);
        // The follow must be done and the subscribing flag cleared before the next tap.
        waitFor(() -> station(list.stations, 103).isSubscribeState() && !list.subscribing);
        // settle(1) lets pending work run before the second tap.
        settle(1);
        clickInRow(list.stationList, list.stations.indexOf(station(list.stations, 104)), R.id.subscribe_station_list_item_image);
        waitFor(() -> !station(list.stations, 104).isSubscribeState() && !list.subscribing);
        // orgIds keeps the server's order: after following 103 and leaving 104, user 1 holds [102,
        // 103].
        assertEquals("[102, 103]", orgIds("1").toString());
        // The square behind the list picks up the change without being reopened.
        waitFor(() -> names(square.subscribedStations).equals(Arrays.asList("济南西收费站", "泰安收费站")));

        // Searching by name, and a name that matches nothing.
        list.searchInput.setText("章丘");
        assertEquals(Arrays.asList(104), ids(list.stations));
        list.searchInput.setText("不存在");
        assertTrue(list.stations.isEmpty());
    }

    @Test
    public void myAttentionFromTheMineTabShowsTheUsersStations() throws Exception {
        // The same start as openSquare, up to the road data.
        UserInfoStore.setFirstPermission(RuntimeEnvironment.getApplication(), "1");
        logIn(server, "13800000001");
        MainNewActivity main = startMainScreen();
        waitFor(() -> main.roadDataFetched);
        // extraView5 is the Mine tab; its fragment must be resumed before its menu row is clicked
        // by label.
        main.binding.extraView5.performClick();
        waitFor(() -> main.mineFragment != null && main.mineFragment.isResumed());
        clickRow(main.mineFragment.binding.bottomMenuList, "我的关注");
        MyAttentionActivity attention = openNext(MyAttentionActivity.class);
        // Both the fragment type and non-empty station data are polled, since the page's data
        // arrives after it is shown.
        waitFor(() -> attention.mCurrentFragment instanceof AttentionStationFragment
                && !((AttentionStationFragment) attention.mCurrentFragment).mStationData.isEmpty());
        AttentionStationFragment mine = (AttentionStationFragment) attention.mCurrentFragment;
        assertEquals(Arrays.asList("济南西收费站", "章丘收费站"), names(mine.mStationData));
        // settle(1) lets the page's loading finish before its add button is tapped.
        settle(1);

        // Its add button opens the subscription list; a station followed there joins the page.
        mine.imgAddIcon.performClick();
        SubscribeStationListActivity list = openNext(SubscribeStationListActivity.class);
        waitFor(() -> list.resultLoaded);
        clickInRow(list.stationList, list.stations.indexOf(station(list.stations, 103)), R.id.subscribe_station_list_item_image);
        // Following 103 on the list makes Tai'an appear on the attention page behind it.
        waitFor(() -> names(mine.mStationData).contains("泰安收费站"));
    }

    @Test
    public void aGuestIsAskedToLogInBeforeFollowingOrTheSquare() throws Exception {
        // No logIn call, so the person is a guest throughout.
        UserInfoStore.setFirstPermission(RuntimeEnvironment.getApplication(), "1");
        MainNewActivity main = startMainScreen();
        waitFor(() -> main.roadDataFetched);
        // The square's menu entry needs a login.
        tapHomeMenu(main, "前往广场");
        assertEquals(LoginChooseActivity.class.getName(), nextStarted().getComponent().getClassName());
        // So does following from the subscription list, which shows no subscriptions.
        main.binding.extraView6.performClick();
        waitFor(() -> main.roadFragment != null && main.roadFragment.isResumed());
        main.roadFragment.binding.subscribeListButton.performClick();
        SubscribeStationListActivity list = openNext(SubscribeStationListActivity.class);
        waitFor(() -> list.resultLoaded);
        // A guest's list marks no station as subscribed.
        assertTrue(subscribed(list.stations).isEmpty());
        clickInRow(list.stationList, 0, R.id.subscribe_station_list_item_image);
        assertEquals(LoginChooseActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The getUserTollList records number 3 once the guest's tap has led to the login screen.
        assertTrue(server.recordsOf("/toll/api/appToll/getUserTollList").size() == 3);
    }

    @Test
    public void roadTabStationSheetShowsPostingRightsAppliesAndShowsARefusal() throws Exception {
        UserInfoStore.setFirstPermission(RuntimeEnvironment.getApplication(), "1");
        logIn(server, "13800000001");
        MainNewActivity main = startMainScreen();
        waitFor(() -> main.roadDataFetched);
        main.binding.extraView6.performClick();
        // The wait requires the first station's marker, which means the stations are drawn before
        // any tap.
        waitFor(() -> main.roadFragment != null && !main.stationDataList.isEmpty()
                && main.stationDataList.get(0).getMarker() != null);
        RoadFragment road = main.roadFragment;

        // Posting may be applied for at Jinan West: the sheet offers it, the person applies.
        AMapShadow.tap(road.getAMap(), station(main.stationDataList, 102).getMarker());
        waitFor(() -> "申请发帖".contentEquals(road.binding.applyStatusText.getText()));
        assertEquals(View.VISIBLE, road.binding.applyButton.getVisibility());
        road.binding.applyButton.performClick();
        waitFor(() -> statusDialog() != null);
        statusDialog().findViewById(R.id.text_option).performClick();
        waitFor(() -> "审核中".contentEquals(road.binding.applyStatusText.getText()));
        assertEquals(2, applyStatus(102));
        // text_close closes the dialog so that the next station's dialog can be told apart.
        statusDialog().findViewById(R.id.text_close).performClick();

        // At Zhangqiu the application was refused: the reason shows once.
        AMapShadow.tap(road.getAMap(), station(main.stationDataList, 104).getMarker());
        // The reason text loads after the dialog opens, so it is polled until it is not empty.
        waitFor(() -> statusDialog() != null && ((TextView) statusDialog().findViewById(R.id.tv_reason)).length() > 0);
        assertEquals("拒绝原因：资料不全", ((TextView) statusDialog().findViewById(R.id.tv_reason)).getText().toString());
        // Where posting is not open to the user, the sheet offers nothing.
        AMapShadow.tap(road.getAMap(), station(main.stationDataList, 101).getMarker());
        // INVISIBLE, not GONE, is the state checked for a station where the user has no posting
        // offer.
        waitFor(() -> road.binding.applyButton.getVisibility() == View.INVISIBLE);
    }

    /** The posting-rights dialog on the screen, or null. */
    private static Dialog statusDialog() {
        // The latest dialog counts only when it is showing and has a text_option view; any other
        // dialog gives null, so callers can poll with waitFor.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.text_option) != null ? dialog : null;
    }

    /** Logs user 1 in, starts the app and opens the square from the home menu. */
    private SquareFragment openSquare() throws InterruptedException {
        UserInfoStore.setFirstPermission(RuntimeEnvironment.getApplication(), "1");
        logIn(server, "13800000001");
        MainNewActivity main = startMainScreen();
        waitFor(() -> main.roadDataFetched);
        tapHomeMenu(main, "前往广场");
        SquareActivity screen = openNext(SquareActivity.class);
        // The square is ready only when it is the current fragment, its subscription data is in
        // and its pages exist.
        waitFor(() -> screen.mCurrentFragment instanceof SquareFragment && ((SquareFragment) screen.mCurrentFragment).hasSubscribeData
                && !((SquareFragment) screen.mCurrentFragment).subscribeFragments.isEmpty());
        // The person looks at it a moment (its refresh finishes) before tapping on.
        settle(1);
        return (SquareFragment) screen.mCurrentFragment;
    }

    /** The subscribed station's page the square's pager shows. */
    static SquareSubscribeFragment shownPage(SquareFragment square) throws InterruptedException {
        // A one-element array lets the lambda hand back the fragment it found.
        SquareSubscribeFragment[] shown = new SquareSubscribeFragment[1];
        waitFor(() -> {
            for (Fragment page : square.getChildFragmentManager().getFragments()) {
                // A page counts only if it is resumed and its "position" argument equals the
                // pager's current item, which leaves out the neighbouring pages the pager keeps.
                if (page instanceof SquareSubscribeFragment && page.isResumed()
                        && page.getArguments().getInt("position") == square.subscribeViewPager.getCurrentItem()) {
                    shown[0] = (SquareSubscribeFragment) page;
                }
            }
            // The wait also requires the page's station to be set, since the page can be resumed
            // before it has its station.
            return shown[0] != null && shown[0].station != null;
        });
        return shown[0];
    }

    /** The stations the server keeps as this user's subscriptions, in its order. */
    private List<Integer> orgIds(String userId) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement record : server.recordsOf("/toll/api/appToll/getUserTollList")) {
            // userId is compared as a string, so "1" matches the value stored in the records.
            if (userId.equals(record.getAsJsonObject().get("userId").getAsString())) {
                ids.add(record.getAsJsonObject().get("orgId").getAsInt());
            }
        }
        return ids;
    }

    private int applyStatus(int stationId) {
        for (JsonElement record : server.recordsOf("/toll/api/userToll/getSocialGroupInfo")) {
            // The first record for the station is returned, and no record at all fails the test
            // with the id in the message.
            if (record.getAsJsonObject().get("eTollStationId").getAsInt() == stationId) {
                return record.getAsJsonObject().get("applyStatus").getAsInt();
            }
        }
        throw new AssertionError("no record for " + stationId);
    }

    /**
     * A missing id fails with an AssertionError naming it, instead of returning null into indexOf.
     */
    private static StationBean.DataBean station(List<StationBean.DataBean> stations, int id) {
        for (StationBean.DataBean station : stations) {
            if (station.getId() == id) {
                return station;
            }
        }
        throw new AssertionError("no station " + id);
    }

    private static List<Integer> ids(List<StationBean.DataBean> stations) {
        List<Integer> ids = new ArrayList<>();
        for (StationBean.DataBean station : stations) {
            ids.add(station.getId());
        }
        return ids;
    }

    /**
     * Only the beans with isSubscribeState() true are kept.
     */
    private static List<Integer> subscribed(List<StationBean.DataBean> stations) {
        List<Integer> ids = new ArrayList<>();
        for (StationBean.DataBean station : stations) {
            if (station.isSubscribeState()) {
                ids.add(station.getId());
            }
        }
        // Sorting makes comparisons such as [102, 104] independent of the list's order.
        java.util.Collections.sort(ids);
        return ids;
    }

    /**
     * The names keep the list's order, which the asserts in this file rely on.
     */
    private static List<String> names(List<SquareSubscribeStationBean> stations) {
        List<String> names = new ArrayList<>();
        for (SquareSubscribeStationBean station : stations) {
            names.add(station.getName());
        }
        return names;
    }
}
