/*
 * Drives the app under Robolectric against a LocalApiServer loaded with the road fixture, with
 * AMap calls routed through the AMapShadow registered in @Config, and checks the road map and the
 * screens opened from it. Most tests begin with startWithRoadData or openRoadTab, which grant the
 * location, mark the permission prompt as done, start the main screen, feed a GPS fix and wait
 * until the road data has been fetched. They then tap real views, open each started screen from
 * the intent that nextStarted returns, and assert on screen fields, on marker visibility, on the
 * server's request log and, through assertCamera, on the last camera request. tearDown clears all
 * of this so each test starts fresh.
 */
package com.tortetix.sgch.module.main;

import static com.tortetix.sgch.AppTestSupport.clickRow;
import static com.tortetix.sgch.AppTestSupport.closeAll;
import static com.tortetix.sgch.AppTestSupport.feedLocation;
import static com.tortetix.sgch.AppTestSupport.grantLocation;
import static com.tortetix.sgch.AppTestSupport.nextStarted;
import static com.tortetix.sgch.AppTestSupport.open;
import static com.tortetix.sgch.AppTestSupport.openNext;
import static com.tortetix.sgch.AppTestSupport.shownTexts;
import static com.tortetix.sgch.AppTestSupport.startMainScreen;
import static com.tortetix.sgch.AppTestSupport.tapHomeMenu;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.help.Tip;
import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.module.announcement.activity.AnnouncementActivity;
import com.tortetix.sgch.AMapShadow;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.databinding.IncludeTrafficMapViewControlBinding;
import com.tortetix.sgch.module.common.adapter.ViewPagerAdapter;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.activity.RoadActivity;
import com.tortetix.sgch.module.main.activity.StationDetailsNearbyDetailsActivity;
import com.tortetix.sgch.module.main.fragment.RoadFragment;
import com.tortetix.sgch.module.main.fragment.StationDetailsCircleFragment;
import com.tortetix.sgch.module.main.fragment.StationDetailsNearbyFragment;
import com.tortetix.sgch.module.navigation.activity.TravelNavigationActivity;
import com.tortetix.sgch.module.nearby.activity.NearStationActivity;
import com.tortetix.sgch.module.main.bean.MarkerServiceAreaDataBean;
import com.tortetix.sgch.module.main.bean.MarkerStationDataBean;
import com.tortetix.sgch.module.main.bean.RoadConditionDataBean;
import com.tortetix.sgch.module.road.activity.RoadConditionClassifyActivity;
import com.tortetix.sgch.module.road.activity.RoadConditionStationActivity;
import com.tortetix.sgch.module.road.activity.RoadSearchActivity;
import com.tortetix.sgch.module.road.bean.HubInterchangeBean;
import com.tortetix.sgch.module.road.bean.RoadSearchResultBean;
import com.tortetix.sgch.module.road.bean.ServiceAreaBean;
import com.tortetix.sgch.module.road.bean.StationBean;
import com.tortetix.sgch.module.road.fragment.RoadConditionClassifyFragment;
import com.tortetix.sgch.module.search.activity.SearchMixActivity;

import app.dialog.ConfirmDialog2;
import app.dialog.StationInfoDialog;
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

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
import java.util.HashSet;
import java.util.List;

import localapi.LocalApiServer;

/**
 * The road-condition map and the screens around it, reached as a person does: the
 * app started with the location granted (on an earlier start), the road data loaded from the
 * server, then the Road tab or the home menu's road entry, and the buttons on the map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AMapShadow.class)
public class RoadMapTest {

    /**
     * Created again for every test in setUp and stopped in tearDown; tests read its
     * requestedPaths() to check that a screen really called an endpoint.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server that answers from the road-data JSON, so counts such as
        // the four events and four stations below come from that file.
        server = AppTestSupport.startServer("/api/d-road.json");
    }

    @After
    public void tearDown() {
        // Open screens are closed before the server stops, and AMapShadow.clear() then empties the
        // map state that AMapShadow reaches through static calls; without the clear,
        // AMapShadow.last() in the next test could return a camera request left over from this
        // one.
        closeAll();
        AppTestSupport.stopServer(server);
        AMapShadow.clear();
    }

    @Test
    public void roadTabDrawsTheServerRoadDataAndShowsATappedStation() throws Exception {
        // openRoadTab returns only once the first service area has a marker, so every marker read
        // below already exists.
        MainNewActivity main = openRoadTab();
        RoadFragment road = main.roadFragment;

        // Events: the accident and the congestion on the road show, the construction waits for
        // its layer; the congestion at a station is drawn as that station, not as an event.
        assertEquals(4, main.highwayConditions.size());
        assertTrue(event(main, "e1").getMarker().isVisible());
        assertTrue(event(main, "e2").getMarker().isVisible());
        assertFalse(event(main, "e3").getMarker().isVisible());
        assertNotNull(event(main, "e4").getServiceAreaData());
        // The count adds the stations with a condition (102 congested, 104 closed).
        assertEquals("6", road.binding.trafficMapMyLocationInclude.eventCountText.getText().toString());
        assertEquals("2", road.binding.trafficMapMyLocationInclude.controlCountText.getText().toString());
        // The update time is compared as the whole label, prefix and full-width colon included.
        assertEquals("更新时间：2024-05-01 08:30:00", road.binding.trafficMapMyLocationInclude.updateTimeText.getText().toString());

        // Stations: the invented one is left out; the congested and the closed ones show.
        assertEquals(4, main.stationDataList.size());
        assertTrue(station(main, 102).getMarker().isVisible());
        // Station 101 has no condition, so it stays hidden until the station layer is switched on,
        // as the layer-button test shows.
        assertFalse(station(main, 101).getMarker().isVisible());
        // Station 103 keeps its markers in the list form getMarkers(), here with one entry; other
        // tests tap that first entry to reach the station that has a service area.
        assertEquals(1, station(main, 103).getMarkers().size());
        // Service areas and hubs wait for their layers; the service-area button shows them.
        ServiceAreaBean.DataDTO area = main.serviceAreas.get(0);
        assertFalse(area.getMarker().isVisible());
        assertFalse(main.hubs.get(0).getMarker().isVisible());
        // The button both shows the layer's markers and marks its icon as selected; both results
        // are checked.
        road.binding.trafficMapControlInclude.serviceAreaButton.performClick();
        assertTrue(area.getMarker().isVisible());
        assertTrue(road.binding.trafficMapControlInclude.serviceAreaIcon.isSelected());

        // A tap on the station marker opens its sheet.
        Marker marker = station(main, 102).getMarker();
        // AMapShadow.tap returns a boolean, and the test requires true for this marker.
        assertTrue(AMapShadow.tap(road.getAMap(), marker));
        // A tap opens the sheet only to its collapsed height, not expanded.
        assertEquals(ViewPagerBottomSheetBehavior.STATE_COLLAPSED,
                ViewPagerBottomSheetBehavior.from(road.binding.bottomSheet).getState());
        assertEquals(102, road.selectedStation.getId());
        assertEquals("济南西收费站", road.binding.homeStationAbbreviationInclude.tvStationNameAbbreviation.getText().toString());
        assertEquals("入口车多缓行", road.binding.homeStationAbbreviationInclude.tvConditionDescriptionAbbreviation.getText().toString());
        // The identity check (==) requires the bean inside the marker's MarkerStationDataBean to
        // be the same object as the fragment's selectedStation, not an equal copy.
        assertTrue(((MarkerStationDataBean) marker.getObject()).getStationData() == road.selectedStation);
        // The weather request is sent after the tap, so waitFor polls the server log until the
        // path appears instead of checking it once.
        waitFor(() -> server.requestedPaths().contains("/app/api/appFrontPage/tollGateExtranetApi/weatherInfo"));
        // Following the station needs a login: a guest is sent to log in.
        road.binding.homeStationDetailsInclude.followButton.performClick();
        // No login happens in this test, so the person is a guest, and nextStarted() gives the
        // intent that the follow button started.
        assertEquals(LoginChooseActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A tap on the service-area marker hides the sheet and shows its panel.
        Marker areaMarker = area.getMarker();
        // Here the tap's return value is not checked; the asserts that follow confirm what the tap
        // did.
        AMapShadow.tap(road.getAMap(), areaMarker);
        assertTrue(areaMarker.getObject() instanceof MarkerServiceAreaDataBean);
        assertEquals(View.VISIBLE, road.binding.eventLayoutInclude.eventPanel.getVisibility());
        assertEquals("龙山服务区", road.binding.eventLayoutInclude.navigationBinding.tvName.getText().toString());
    }

    @Test
    public void roadTabWithoutTheLocationAsksForItAndConfirmingAsksAndroid() throws Exception {
        // grantLocation and setFirstPermission are not called here, unlike in startWithRoadData,
        // so tapping Road finds no location permission.
        MainNewActivity main = startMainScreen();
        main.binding.extraView6.performClick();
        // The type and the isShowing state are both checked because the latest dialog might be
        // another one or one that has already closed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog2 && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        // shownTexts lists the dialog's texts in order, so the toString compares the message and
        // then the two buttons, cancel before confirm.
        assertEquals("[允许获取位置信息，查看附近的路况、收费站和服务区, 取消, 确定]", shownTexts(prompt).toString());

        prompt.findViewById(R.id.tv_confirm).performClick();
        assertFalse(prompt.isShowing());
        // Robolectric's activity shadow records the last permission request, so this checks that
        // confirming leads to the system request for fine location.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void eventListOfTheRoadTabShowsEachKindAndFocusesATappedEvent() throws Exception {
        MainNewActivity main = openRoadTab();
        // openFromRoadTab also checks that the started intent carries "from" set to "RoadFragment"
        // before opening the screen.
        RoadConditionClassifyActivity events = openFromRoadTab(main.roadFragment.binding.trafficMapMyLocationInclude.roadConditionButton,
                RoadConditionClassifyActivity.class);

        // The tab order fixes the indices used below: 0 is the All tab and 2 is the accident tab.
        assertEquals(Arrays.asList("全部", "管制", "事故", "拥堵", "清障", "施工", "道路限速", "异常气象"), events.tabTitles);
        RoadConditionClassifyFragment all = (RoadConditionClassifyFragment) events.fragments.get(0);
        // A page's adapter stays null until its data is in, so every page is polled before its
        // items are read.
        waitFor(() -> all.adapter != null);
        // Every event off the stations and every station with a condition, one row each.
        assertEquals(6, all.items.size());
        // Moving the pager to index 2 makes the accident page load, and waitFor then waits for
        // that page's adapter.
        events.viewPager.setCurrentItem(2);
        RoadConditionClassifyFragment accidents = (RoadConditionClassifyFragment) events.fragments.get(2);
        waitFor(() -> accidents.adapter != null);
        // The only accident is the one with id e1; tapping its row is checked against e1's marker
        // further down.
        assertEquals(1, accidents.items.size());
        assertEquals("追尾事故", accidents.items.get(0).getName());

        // A tap on the row points the road tab's map at the event and shows it there.
        clickRow(accidents.recyclerView, 0);
        // A tapped row finishes the list screen, which hands control back to the main screen's
        // map.
        assertTrue(events.isFinishing());
        assertCamera(36.721, 117.271, 8);
        waitFor(() -> main.roadFragment.binding.eventLayoutInclude.eventPanel.getVisibility() == View.VISIBLE);
        assertTrue(event(main, "e1").getMarker().isVisible());
    }

    @Test
    public void roadNewsOfTheHomeNoticesOpensTheRoadTabOnTheTappedEvent() throws Exception {
        // The road tab is never tapped here, so main.roadFragment may still be null when the
        // notice row is used.
        MainNewActivity main = startWithRoadData();
        main.homeFragment.binding.linearLayout5.performClick();
        AnnouncementActivity notices = openNext(AnnouncementActivity.class);
        RecyclerView list = notices.findViewById(R.id.rv_list);
        // The fixture gives exactly one notice; waiting for one child makes sure the row exists
        // before it is clicked.
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        RoadConditionClassifyActivity events = openNext(RoadConditionClassifyActivity.class);
        events.viewPager.setCurrentItem(2);
        RoadConditionClassifyFragment accidents = (RoadConditionClassifyFragment) events.fragments.get(2);
        waitFor(() -> accidents.adapter != null);

        // The road tab was never opened: the tap opens it, then points its map at the event.
        clickRow(accidents.recyclerView, 0);
        assertTrue(events.isFinishing());
        // The null checks are needed because the road fragment and its binding only come into
        // being after the tap switches to the tab.
        waitFor(() -> main.roadFragment != null && main.roadFragment.binding != null
                && main.roadFragment.binding.eventLayoutInclude.eventPanel.getVisibility() == View.VISIBLE);
        // assertSame shows that the road fragment became the main screen's current fragment, not
        // merely that it was created.
        assertSame(main.roadFragment, main.currentFragment);
        assertCamera(36.721, 117.271, 8);
        assertTrue(event(main, "e1").getMarker().isVisible());
    }

    @Test
    public void stationListOfTheRoadTabFocusesATappedStationOnTheMap() throws Exception {
        MainNewActivity main = openRoadTab();
        RoadConditionStationActivity stations = openFromRoadTab(main.roadFragment.binding.trafficMapMyLocationInclude.roadConditionStationButton,
                RoadConditionStationActivity.class);

        // The stations with a condition only.
        assertEquals(2, stations.stations.size());
        // The test does not fix the order of the rows, so the row is chosen by id: if the first
        // item is 104, row 0 is tapped, otherwise row 1, because the list holds exactly two
        // stations.
        int row = stations.stations.get(0).getId() == 104 ? 0 : 1;
        clickRow(stations.recyclerView, row);

        assertTrue(stations.isFinishing());
        // These are station 104's coordinates at zoom 8; when the nearby list focuses the same
        // station, the zoom is 9.
        assertCamera(36.712, 117.536, 8);
        waitFor(() -> main.roadFragment.selectedStation != null);
        assertEquals(104, main.roadFragment.selectedStation.getId());
        assertEquals("章丘收费站", main.roadFragment.binding.homeStationAbbreviationInclude.tvStationNameAbbreviation.getText().toString());
    }

    @Test
    public void stationListOpenedBeforeTheRoadDataArrivesFillsOnceItDoes() throws Exception {
        // The same start as startWithRoadData, minus the GPS fix and the wait for road data, so
        // the road data has not arrived yet.
        grantLocation();
        UserInfoStore.setFirstPermission(RuntimeEnvironment.getApplication(), "1");
        MainNewActivity main = startMainScreen();
        main.binding.extraView6.performClick();
        waitFor(() -> main.roadFragment != null && main.roadFragment.binding != null);
        RoadConditionStationActivity stations = openFromRoadTab(main.roadFragment.binding.trafficMapMyLocationInclude.roadConditionStationButton,
                RoadConditionStationActivity.class);
        // Opened before any fix, the list has no data yet.
        assertTrue(stations.stations.isEmpty());

        // feedLocation sends the fix and waits for roadDataFetched; the already open list then
        // holds two stations without being reopened.
        feedLocation(36.6, 117.1, () -> main.roadDataFetched);
        assertEquals(2, stations.stations.size());
    }

    @Test
    public void roadScreenFromTheHomeMenuDrawsTheDataAndFocusesItsOwnMap() throws Exception {
        MainNewActivity main = startWithRoadData();
        // The menu entry is found by its label.
        tapHomeMenu(main, "路况查询");
        RoadActivity screen = openNext(RoadActivity.class);
        // isSourcesReady is polled before any count or marker is read on this screen.
        waitFor(() -> screen.isSourcesReady);
        assertEquals("6", screen.binding.myLocationBinding.tvTotalCount.getText().toString());
        // Markers are read from the main screen's lists; the identity check at the station tap
        // below shows that this screen's markers are the objects stored on those beans.
        assertTrue(event(main, "e1").getMarker().isVisible());
        assertFalse(event(main, "e3").getMarker().isVisible());

        // The hub layer, then a tap on a hub shows its panel.
        HubInterchangeBean.DataDTO hub = main.hubs.get(0);
        assertFalse(hub.getMarker().isVisible());
        // llHub is this screen's hub layer control; the hub marker stays hidden until it is
        // clicked.
        screen.binding.controlBinding.llHub.performClick();
        assertTrue(hub.getMarker().isVisible());
        AMapShadow.tap(screen.aMap, hub.getMarker());
        assertEquals(View.VISIBLE, screen.binding.eventLayoutBinding.eventLayout.getVisibility());
        assertEquals(hub.getName(), screen.binding.eventLayoutBinding.navigationBinding.tvName.getText().toString());

        // Its station list points this screen's map at the tapped station.
        screen.binding.myLocationBinding.llConditionStation.performClick();
        RoadConditionStationActivity stations = openNext(RoadConditionStationActivity.class);
        // fromSource carries the screen that opened the list, which decides which map the chosen
        // row moves.
        assertEquals("RoadActivity", stations.fromSource);
        // Same choice by id as in the road tab's station test, this time for station 102.
        clickRow(stations.recyclerView, stations.stations.get(0).getId() == 102 ? 0 : 1);
        assertCamera(36.671, 116.889, 8);
        // The identity comparison requires this screen's currentMarker to be the exact Marker
        // object kept on the main screen's station 102 bean.
        waitFor(() -> screen.currentMarker == station(main, 102).getMarker());
        assertEquals("济南西收费站", screen.binding.stationAbbreviationBinding.tvStationNameAbbreviation.getText().toString());

        // A station with a service area: its nearby page navigates from the area's exit.
        AMapShadow.tap(screen.aMap, station(main, 103).getMarkers().get(0));
        // waitFor holds until the sheet has a height before the expand control is clicked.
        waitFor(() -> screen.binding.bottomSheet.getHeight() > 0);
        screen.binding.stationAbbreviationBinding.llExpand.performClick();
        waitFor(() -> screen.binding.stationDetailsBinding.detailsLayout.getVisibility() == View.VISIBLE);
        screen.binding.stationDetailsBinding.tvTabThird.performClick();
        // RoadActivity.getFragments(screen) holds the detail pages; the nearby page is at index 1
        // of that list.
        StationDetailsNearbyFragment nearby = (StationDetailsNearbyFragment) RoadActivity.getFragments(screen).get(1);
        waitFor(() -> nearby.dataList.size() == 1);
        // clickInRow clicks the goto_layout child of row 0, not the row itself, so navigation
        // starts rather than the place details.
        AppTestSupport.clickInRow(nearby.recyclerView, 0, R.id.goto_layout);
        // The start of the route arrives as a parcelable Tip under START_TIP_KEY; the area's name
        // and coordinates are checked with a 1e-9 tolerance.
        Tip start = nextStarted().getExtras().getParcelable(TravelNavigationActivity.START_TIP_KEY);
        assertEquals("泰安收费站（东区）", start.getName());
        assertEquals(36.186, start.getPoint().getLatitude(), 1e-9);
        assertEquals(117.121, start.getPoint().getLongitude(), 1e-9);

        // Left while a refresh runs, the screen stops its spinner.
        screen.binding.myLocationBinding.llRefresh.performClick();
        // The refresh starts the spinner's animator set; closing every screen with it still
        // running must stop it.
        assertTrue(screen.pointAnimatorSet.isRunning());
        closeAll();
        assertFalse(screen.pointAnimatorSet.isRunning());
    }

    @Test
    public void searchFromTheRoadTabFindsServiceAreasAndHubsAndKeepsTheChoice() throws Exception {
        MainNewActivity main = openRoadTab();
        RoadSearchActivity search = openRoadSearch(main);

        // The results are read straight after setText with no waitFor, so the search must have run
        // by the time setText returns.
        search.etSearch.setText("服务区");
        // Sets are compared because the order of the results is not checked.
        assertEquals(new HashSet<>(Arrays.asList("龙山服务区", "泰山服务区")), new HashSet<>(names(search.searchResults)));
        search.etSearch.setText("不存在的地方");
        assertEquals(View.VISIBLE, search.llResultEmpty.getVisibility());
        assertEquals("暂无匹配数据", search.tvEmptyHint.getText().toString());
        search.etSearch.setText("港沟");
        assertEquals(Arrays.asList("港沟枢纽"), names(search.searchResults));

        // The chosen hub is shown on the road tab's map and kept in the history.
        clickRow(search.recyclerView, 0);
        assertTrue(search.isFinishing());
        // Location and earlier focus requests can also move the camera, so the exact latitude of
        // the hub is polled until its request is the last one.
        waitFor(() -> AMapShadow.last() != null && AMapShadow.last().target.latitude == 36.651);
        assertCamera(36.651, 117.245, 8);
        waitFor(() -> "港沟枢纽".equals(main.roadFragment.binding.eventLayoutInclude.navigationBinding.tvName.getText().toString()));

        // Opened again with no text typed, the search shows its history, and the hub chosen above
        // is its only entry.
        RoadSearchActivity again = openRoadSearch(main);
        assertEquals(Arrays.asList("港沟枢纽"), names(again.searchResults));
    }

    @Test
    public void stationSearchOfTheRoadTabListsByPlaceAndSubscriptionAndFocusesTheChoice() throws Exception {
        MainNewActivity main = openRoadTab();
        main.roadFragment.binding.searchMixButton.performClick();
        SearchMixActivity search = openNext(SearchMixActivity.class);
        // The search screen asks for its own fix; feedLocation returns once search.locationReady
        // is set.
        feedLocation(36.6, 117.1, () -> search.locationReady);

        // Nearby: every station, one row per area of a station with areas.
        assertEquals(new HashSet<>(Arrays.asList("济南东收费站", "济南西收费站", "泰安收费站（东区）", "章丘收费站")),
                new HashSet<>(names(search.resultList)));
        // The left list's rows are taken by index: row 11 leaves only Tai'an's east area, row 4
        // leaves nothing, and row 2 is the subscription row.
        clickRow(search.leftRecycler, 11);
        assertEquals(Arrays.asList("泰安收费站（东区）"), names(search.resultList));
        clickRow(search.leftRecycler, 4);
        assertEquals(View.VISIBLE, search.emptyLayout.getVisibility());
        assertEquals("暂无数据", search.emptyText.getText().toString());
        // The stations the person follows (the server's subscription list).
        clickRow(search.leftRecycler, 2);
        assertEquals(Arrays.asList("济南西收费站"), names(search.resultList));

        // A tap brings the main screen back on the road tab and focuses the station there.
        clickRow(search.rightRecycler, 0);
        // The tap starts MainNewActivity again, while the asserts that follow read the same main
        // instance that was already open.
        assertEquals(MainNewActivity.class.getName(), nextStarted().getComponent().getClassName());
        waitFor(() -> main.roadFragment.selectedStation != null);
        assertEquals(102, main.roadFragment.selectedStation.getId());
        // The same polling on latitude as in the road search test, because other camera requests
        // may come before this one.
        waitFor(() -> AMapShadow.last() != null && AMapShadow.last().target.latitude == 36.671);
        assertCamera(36.671, 116.889, 8);
    }

    @Test
    public void stationSearchKeepsTheCityChosenBeforeTheLocationArrives() throws Exception {
        MainNewActivity main = openRoadTab();
        main.roadFragment.binding.searchMixButton.performClick();
        SearchMixActivity search = openNext(SearchMixActivity.class);
        // Row 11 is chosen before any fix; the fix arriving afterwards must not reset that filter.
        clickRow(search.leftRecycler, 11);

        feedLocation(36.6, 117.1, () -> search.locationReady);
        assertEquals(Arrays.asList("泰安收费站（东区）"), names(search.resultList));
    }

    @Test
    public void nearbyStationsOfAShownStationAreListedByDistanceAndFocusedOnTheMap() throws Exception {
        MainNewActivity main = openRoadTab();
        RoadFragment road = main.roadFragment;
        // Station 101 is tapped first so that the nearby button works from it; its latitude goes
        // out as the "lat" extra.
        AMapShadow.tap(road.getAMap(), station(main, 101).getMarker());
        road.binding.nearStationButton.performClick();
        Intent intent = nextStarted();
        assertEquals(36.702, intent.getDoubleExtra("lat", 0), 1e-9);
        NearStationActivity nearby = open(NearStationActivity.class, intent);

        // The station itself (nearest) is left out; the others follow by distance from it.
        List<String> rows = new ArrayList<>();
        // Names are read from the adapter, not from the views, so rows not yet laid out are
        // counted too.
        for (int i = 0; i < nearby.adapter.getItemCount(); i++) {
            rows.add(nearby.adapter.getItem(i).getStationName());
        }
        assertEquals(Arrays.asList("章丘收费站", "济南西收费站", "泰安收费站"), rows);

        clickRow(nearby.recyclerView, 0);
        assertTrue(nearby.isFinishing());
        // The wait requires both a selection and the id 104, since an earlier selection could be
        // left in selectedStation.
        waitFor(() -> road.selectedStation != null && road.selectedStation.getId() == 104);
        assertCamera(36.712, 117.536, 9);
        assertEquals("章丘收费站", road.binding.homeStationAbbreviationInclude.tvStationNameAbbreviation.getText().toString());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void nearbyStationsAreListedOnAPhoneThatWritesDecimalsWithAComma() throws Exception {
        MainNewActivity main = openRoadTab();
        AMapShadow.tap(main.roadFragment.getAMap(), station(main, 101).getMarker());
        main.roadFragment.binding.nearStationButton.performClick();
        NearStationActivity nearby = open(NearStationActivity.class, nextStarted());
        assertEquals("章丘收费站", nearby.adapter.getItem(0).getStationName());
    }

    @Test
    public void stationPosterShowsTheStationsLatestPostAndReportsTheShare() throws Exception {
        MainNewActivity main = openRoadTab();
        RoadFragment road = main.roadFragment;
        AMapShadow.tap(road.getAMap(), station(main, 102).getMarker());
        road.binding.shareButton.performClick();

        // The poster dialog is reached through static members of StationInfoDialog, not through a
        // reference this test holds.
        StationInfoDialog poster = StationInfoDialog.instance;
        assertTrue(poster.isShowing());
        assertEquals("济南西收费站", StationInfoDialog.stationNameText.getText().toString());
        // The station's latest post loads after the dialog opens, so its text is polled before the
        // layout and the heat are checked.
        waitFor(() -> StationInfoDialog.getCircleContentText().length() > 0);
        assertEquals(View.VISIBLE, StationInfoDialog.getCircleLayout().getVisibility());
        assertEquals("今日入口车多，请提前排队", StationInfoDialog.getCircleContentText().getText().toString());
        assertEquals("25热度", StationInfoDialog.getHeatText().getText().toString());

        // Sharing to WeChat (not installed here) fails; the attempt is still reported.
        StationInfoDialog.detailLayout.performClick();
        // The click closes the poster even though the share itself does not go through here, and
        // the report still reaches the server, which the next line checks.
        assertFalse(poster.isShowing());
        waitFor(() -> server.requestedPaths().contains("/toll/api/appTollShare/tollShare"));
    }

    @Test
    public void stationDetailPagesShowPostsAndNearbyPlacesAndOpenAPlace() throws Exception {
        MainNewActivity main = openRoadTab();
        RoadFragment road = main.roadFragment;
        AMapShadow.tap(road.getAMap(), station(main, 102).getMarker());
        ViewPager pages = road.binding.homeStationDetailsInclude.detailsPager;
        // A third-party station with places around it has all five pages, shown with the sheet.
        assertEquals(5, pages.getAdapter().getCount());
        // waitFor holds until the sheet has a height before it is expanded, as on the home menu's
        // road screen.
        waitFor(() -> road.binding.bottomSheet.getHeight() > 0);
        road.binding.homeStationAbbreviationInclude.expandButton.performClick();
        waitFor(() -> road.binding.homeStationDetailsInclude.detailsLayout.getVisibility() == View.VISIBLE);

        road.binding.homeStationDetailsInclude.tabOne.performClick();
        assertEquals(1, pages.getCurrentItem());
        // Page 1 of the pager's ViewPagerAdapter is the posts fragment; getItem gives the fragment
        // itself so its fields can be read.
        StationDetailsCircleFragment posts = (StationDetailsCircleFragment) ((ViewPagerAdapter) pages.getAdapter()).getItem(1);
        waitFor(() -> !posts.circleList.isEmpty());
        assertEquals("今日入口车多，请提前排队", posts.circleList.get(0).getContent());
        // One post in circleList gives one child view in llList.
        assertEquals(1, posts.llList.getChildCount());

        road.binding.homeStationDetailsInclude.tabTwo.performClick();
        assertEquals(2, pages.getCurrentItem());
        StationDetailsNearbyFragment nearby = (StationDetailsNearbyFragment) ((ViewPagerAdapter) pages.getAdapter()).getItem(2);
        waitFor(() -> nearby.dataList.size() == 2);
        // A row's phone button dials the place; its nearby button navigates there.
        AppTestSupport.clickInRow(nearby.recyclerView, 0, R.id.phone_layout);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The intent is ACTION_DIAL with a tel: URI, which opens the dialer without placing the
        // call.
        assertEquals("tel:0531-1234567", dial.getDataString());
        AppTestSupport.clickInRow(nearby.recyclerView, 0, R.id.nearby_layout);
        assertEquals(TravelNavigationActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A click on the row itself, not on one of its buttons, opens the place's details screen.
        clickRow(nearby.recyclerView, 0);
        StationDetailsNearbyDetailsActivity place = openNext(StationDetailsNearbyDetailsActivity.class);
        assertEquals("鲁菜馆", place.titleView.getText().toString());
        // This place shows a call view and pictures but no link container; all three visibilities
        // are checked.
        assertEquals(View.VISIBLE, place.callView.getVisibility());
        assertEquals(View.VISIBLE, place.pictureList.getVisibility());
        assertEquals(View.GONE, place.linkContainer.getVisibility());

        // A recommended station's nearby page navigates from the exit of that station's area.
        clickRow(road.binding.recommendList, 3);
        // hasToThere is polled before the area's pager is read, since that pager is filled for the
        // recommended station.
        waitFor(() -> road.areaDetailsFragment.hasToThere);
        StationDetailsNearbyFragment areaNearby = (StationDetailsNearbyFragment) ((ViewPagerAdapter) road.binding.areaPager.getAdapter()).getItem(1);
        waitFor(() -> areaNearby.dataList.size() == 1);
        AppTestSupport.clickInRow(areaNearby.recyclerView, 0, R.id.goto_layout);
        Tip start = nextStarted().getExtras().getParcelable(TravelNavigationActivity.START_TIP_KEY);
        assertEquals("泰安收费站（东区）", start.getName());
    }

    @Test
    public void layerButtonsShowAndHideTheirMarkersAndRestoreKeepsTheDefaultLayers() throws Exception {
        MainNewActivity main = openRoadTab();
        IncludeTrafficMapViewControlBinding layers = main.roadFragment.binding.trafficMapControlInclude;
        Marker accident = event(main, "e1").getMarker();
        Marker construction = event(main, "e3").getMarker();
        Marker closedStation = station(main, 104).getMarker();
        Marker quietStation = station(main, 101).getMarker();
        // The defaults: the accident and control layers on, the construction and station layers
        // off.
        assertTrue(layers.accidentIcon.isSelected() && layers.controlIcon.isSelected());
        assertFalse(layers.constructionIcon.isSelected() || layers.stationIcon.isSelected());

        layers.accidentButton.performClick();
        assertFalse(accident.isVisible());
        assertFalse(layers.accidentIcon.isSelected());
        layers.constructionButton.performClick();
        assertTrue(construction.isVisible());

        // The station layer shows every station; off again, a station of a layer still on stays.
        layers.stationButton.performClick();
        assertTrue(quietStation.isVisible());
        layers.stationButton.performClick();
        assertFalse(quietStation.isVisible());
        assertTrue(closedStation.isVisible());
        // The closed station 104 belongs to the control layer, so switching that layer off finally
        // hides it.
        layers.controlButton.performClick();
        assertFalse(closedStation.isVisible());

        // Restore: the optional layers go, the default ones stay as the person left them.
        main.roadFragment.binding.trafficMapZoomInclude.restoreButton.performClick();
        assertFalse(construction.isVisible());
        assertFalse(layers.constructionIcon.isSelected());
        // The accident layer was switched off by hand and restore leaves it off, while e2 stays
        // visible.
        assertFalse(accident.isVisible());
        assertTrue(event(main, "e2").getMarker().isVisible());
    }

    private static RoadSearchActivity openRoadSearch(MainNewActivity main) throws InterruptedException {
        RoadSearchActivity search = openFromRoadTab(main.roadFragment.binding.roadSearchButton, RoadSearchActivity.class);
        // The search screen locates the person itself.
        feedLocation(36.6, 117.1, () -> search.isSearchReady);
        return search;
    }

    /**
     * The order of the results is kept; callers wrap the list in a HashSet when the order is not
     * checked.
     */
    private static List<String> names(List<RoadSearchResultBean> results) {
        List<String> names = new ArrayList<>();
        for (RoadSearchResultBean result : results) {
            names.add(result.getName());
        }
        return names;
    }

    /** The last camera request of the app points the map at this place and zoom. */
    static void assertCamera(double lat, double lng, float zoom) {
        // AMapShadow.last() gives null when the app has made no camera request, which fails with
        // the message "no camera request".
        CameraPosition camera = AMapShadow.last();
        assertNotNull("no camera request", camera);
        // The coordinates must match to within 1e-6 and the zoom to within 0.01.
        assertEquals(lat, camera.target.latitude, 1e-6);
        assertEquals(lng, camera.target.longitude, 1e-6);
        assertEquals(zoom, camera.zoom, 0.01);
    }

    /** Taps a road tab button and opens the screen it starts, which is told it came from the road tab. */
    private static <T extends Activity> T openFromRoadTab(View button, Class<T> screen) {
        button.performClick();
        Intent intent = nextStarted();
        // Every screen opened this way must have been told, through the "from" extra, that the
        // road tab opened it.
        assertEquals("RoadFragment", intent.getStringExtra("from"));
        return open(screen, intent);
    }

    /** Starts the app (location allowed on an earlier start), lets the road data load, taps Road. */
    static MainNewActivity openRoadTab() throws InterruptedException {
        MainNewActivity main = startWithRoadData();
        // extraView6 is the Road tab, the same view tapped in the permission test.
        main.binding.extraView6.performClick();
        // The wait ends only when the first service area has a marker, which means the road data
        // has also been drawn on the map, not just fetched.
        waitFor(() -> main.roadFragment != null && !main.serviceAreas.isEmpty()
                && main.serviceAreas.get(0).getMarker() != null);
        return main;
    }

    /** Starts the app (location allowed on an earlier start) and lets the road data load. */
    static MainNewActivity startWithRoadData() throws InterruptedException {
        grantLocation();
        // The "1" records the permission prompt as already shown, so the start behaves like a
        // later start.
        UserInfoStore.setFirstPermission(RuntimeEnvironment.getApplication(), "1");
        MainNewActivity main = startMainScreen();
        // The fixes count once AMap's client has asked for GPS updates.
        LocationManager gps = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        waitFor(() -> !shadowOf(gps).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        // The wait ends on either flag, since the location can finish after the road data has
        // arrived; the next line still requires the road data.
        feedLocation(36.6, 117.1, () -> main.locationFinished || main.roadDataFetched);
        waitFor(() -> main.roadDataFetched);
        return main;
    }

    static RoadConditionDataBean.DataBean event(MainNewActivity main, String id) {
        // highwayConditions is read as Objects, so each one is cast before its event id is
        // compared.
        for (Object item : main.highwayConditions) {
            if (id.equals(((RoadConditionDataBean.DataBean) item).getEventId())) {
                return (RoadConditionDataBean.DataBean) item;
            }
        }
        // A missing id fails the test with the id in the message, not with a NullPointerException
        // further on.
        throw new AssertionError("no event " + id);
    }

    static StationBean.DataBean station(MainNewActivity main, int id) {
        // The lookup runs over the main screen's list, so the bean it returns holds the markers
        // the map shows.
        for (StationBean.DataBean item : main.stationDataList) {
            if (item.getId() == id) {
                return item;
            }
        }
        throw new AssertionError("no station " + id);
    }
}

