package com.tortetix.sgch.module.main.fragment;

import static com.tortetix.sgch.AppTestSupport.closeAll;
import static com.tortetix.sgch.AppTestSupport.feedLocation;
import static com.tortetix.sgch.AppTestSupport.grantLocation;
import static com.tortetix.sgch.AppTestSupport.nextStarted;
import static com.tortetix.sgch.AppTestSupport.open;
import static com.tortetix.sgch.AppTestSupport.startMainScreen;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.tortetix.sgch.AppTestSupport;
import com.tortetix.sgch.MapCameraShadow;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.bean.MarkerServiceAreaDataBean;
import com.tortetix.sgch.module.main.bean.MarkerStationDataBean;
import com.tortetix.sgch.module.main.bean.RoadConditionDataBean;
import com.tortetix.sgch.module.road.activity.RoadConditionClassifyActivity;
import com.tortetix.sgch.module.road.activity.RoadConditionStationActivity;
import com.tortetix.sgch.module.road.bean.ServiceAreaBean;
import com.tortetix.sgch.module.road.bean.StationBean;
import com.tortetix.sgch.module.road.fragment.RoadConditionClassifyFragment;

import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import localapi.LocalApiServer;

/**
 * The road tab's map (job 19) as a person opens it: the app started with the location granted,
 * the road data loaded from the server, the Road tab tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapCameraShadow.class)
public class RoadTabTest {

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer("/api/d-road.json");
    }

    @After
    public void tearDown() {
        closeAll();
        AppTestSupport.stopServer(server);
        MapCameraShadow.clear();
    }

    @Test
    public void roadTabDrawsTheServerRoadDataAndShowsATappedStation() throws Exception {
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
        assertEquals("更新时间：2024-05-01 08:30:00", road.binding.trafficMapMyLocationInclude.updateTimeText.getText().toString());

        // Stations: the invented one is left out; the congested and the closed ones show.
        assertEquals(4, main.stationDataList.size());
        assertTrue(station(main, 102).getMarker().isVisible());
        assertFalse(station(main, 101).getMarker().isVisible());
        assertEquals(1, station(main, 103).getMarkers().size());
        // Service areas and hubs wait for their layers; the service-area button shows them.
        ServiceAreaBean.DataDTO area = main.serviceAreas.get(0);
        assertFalse(area.getMarker().isVisible());
        assertFalse(main.hubs.get(0).getMarker().isVisible());
        road.binding.trafficMapControlInclude.serviceAreaButton.performClick();
        assertTrue(area.getMarker().isVisible());
        assertTrue(road.binding.trafficMapControlInclude.serviceAreaIcon.isSelected());

        // A tap on the station marker (the map's click listener) opens its sheet.
        Marker marker = station(main, 102).getMarker();
        road.onMarkerClickedFromMap(marker, 0);
        assertEquals(ViewPagerBottomSheetBehavior.STATE_COLLAPSED,
                ViewPagerBottomSheetBehavior.from(road.binding.bottomSheet).getState());
        assertEquals(102, road.selectedStation.getId());
        assertEquals("济南西收费站", road.binding.homeStationAbbreviationInclude.tvStationNameAbbreviation.getText().toString());
        assertEquals("入口车多缓行", road.binding.homeStationAbbreviationInclude.tvConditionDescriptionAbbreviation.getText().toString());
        assertTrue(((MarkerStationDataBean) marker.getObject()).getStationData() == road.selectedStation);
        waitFor(() -> server.requestedPaths().contains("/app/api/appFrontPage/tollGateExtranetApi/weatherInfo"));

        // A tap on the service-area marker hides the sheet and shows its panel.
        Marker areaMarker = area.getMarker();
        road.onMarkerClickedFromMap(areaMarker, 0);
        assertTrue(areaMarker.getObject() instanceof MarkerServiceAreaDataBean);
        assertEquals(View.VISIBLE, road.binding.eventLayoutInclude.eventPanel.getVisibility());
        assertEquals("龙山服务区", road.binding.eventLayoutInclude.navigationBinding.tvName.getText().toString());
    }

    @Test
    public void eventListOfTheRoadTabShowsEachKindAndFocusesATappedEvent() throws Exception {
        MainNewActivity main = openRoadTab();
        main.roadFragment.binding.trafficMapMyLocationInclude.roadConditionButton.performClick();
        Intent intent = nextStarted();
        assertEquals("RoadFragment", intent.getStringExtra("from"));
        RoadConditionClassifyActivity events = open(RoadConditionClassifyActivity.class, intent);

        assertEquals(Arrays.asList("全部", "管制", "事故", "拥堵", "清障", "施工", "道路限速", "异常气象"), events.tabTitles);
        RoadConditionClassifyFragment all = (RoadConditionClassifyFragment) events.fragments.get(0);
        waitFor(() -> all.adapter != null);
        // Every event off the stations and every station with a condition, one row each.
        assertEquals(6, all.items.size());
        events.viewPager.setCurrentItem(2);
        RoadConditionClassifyFragment accidents = (RoadConditionClassifyFragment) events.fragments.get(2);
        waitFor(() -> accidents.adapter != null);
        assertEquals(1, accidents.items.size());
        assertEquals("追尾事故", accidents.items.get(0).getName());

        // A tap on the row points the road tab's map at the event and shows it there.
        accidents.onItemClick(accidents.adapter, null, 0);
        assertTrue(events.isFinishing());
        assertCamera(36.721, 117.271, 8);
        waitFor(() -> main.roadFragment.binding.eventLayoutInclude.eventPanel.getVisibility() == View.VISIBLE);
        assertTrue(event(main, "e1").getMarker().isVisible());
    }

    @Test
    public void stationListOfTheRoadTabFocusesATappedStationOnTheMap() throws Exception {
        MainNewActivity main = openRoadTab();
        main.roadFragment.binding.trafficMapMyLocationInclude.roadConditionStationButton.performClick();
        Intent intent = nextStarted();
        assertEquals("RoadFragment", intent.getStringExtra("from"));
        RoadConditionStationActivity stations = open(RoadConditionStationActivity.class, intent);

        // The stations with a condition only.
        assertEquals(2, stations.stations.size());
        int row = stations.stations.get(0).getId() == 104 ? 0 : 1;
        stations.onItemClick(stations.stationAdapter, null, row);

        assertTrue(stations.isFinishing());
        assertCamera(36.712, 117.536, 8);
        waitFor(() -> main.roadFragment.selectedStation != null);
        assertEquals(104, main.roadFragment.selectedStation.getId());
        assertEquals("章丘收费站", main.roadFragment.binding.homeStationAbbreviationInclude.tvStationNameAbbreviation.getText().toString());
    }

    /** The last camera request of the app points the map at this place and zoom. */
    static void assertCamera(double lat, double lng, float zoom) {
        CameraPosition camera = MapCameraShadow.last();
        assertNotNull("no camera request", camera);
        assertEquals(lat, camera.target.latitude, 1e-6);
        assertEquals(lng, camera.target.longitude, 1e-6);
        assertEquals(zoom, camera.zoom, 0.01);
    }

    /** Starts the app (location allowed on an earlier start), lets the road data load, taps Road. */
    static MainNewActivity openRoadTab() throws InterruptedException {
        grantLocation();
        UserInfoStore.setFirstPermission(RuntimeEnvironment.getApplication(), "1");
        MainNewActivity main = startMainScreen();
        // The fixes count once AMap's client has asked for GPS updates (it does so on its own
        // thread, slower on the first start in a JVM).
        LocationManager gps = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        waitFor(() -> !shadowOf(gps).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        feedLocation(36.6, 117.1, () -> main.locationFinished || main.roadDataFetched);
        waitFor(() -> main.roadDataFetched);
        main.binding.extraView6.performClick();
        waitFor(() -> main.roadFragment != null && !main.serviceAreas.isEmpty()
                && main.serviceAreas.get(0).getMarker() != null);
        return main;
    }

    static RoadConditionDataBean.DataBean event(MainNewActivity main, String id) {
        for (Object item : main.highwayConditions) {
            if (id.equals(((RoadConditionDataBean.DataBean) item).getEventId())) {
                return (RoadConditionDataBean.DataBean) item;
            }
        }
        throw new AssertionError("no event " + id);
    }

    static StationBean.DataBean station(MainNewActivity main, int id) {
        for (StationBean.DataBean item : main.stationDataList) {
            if (item.getId() == id) {
                return item;
            }
        }
        throw new AssertionError("no station " + id);
    }
}

