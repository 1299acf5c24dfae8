/*
 * Drives trip planning under Robolectric against a local API server loaded with the trip fixture,
 * and stands in for AMap's engine by calling the screen's own callbacks (input tips, route success
 * or failure) directly. setUp starts a fresh server and grants location, and tearDown closes every
 * screen and stops the server, so nothing carries over between tests. The helpers chain a tap on a
 * place field, the picker it opens, and returnResult, which hands the picker's result back to the
 * trip screen. openNavigationFromTheMenu, tip and returnResult are package-visible and are also
 * used by RouteNaviTest to reach the navigation screen.
 */
package com.tortetix.sgch.module.navigation;

import static com.tortetix.sgch.AppTestSupport.clickRow;
import static com.tortetix.sgch.AppTestSupport.closeAll;
import static com.tortetix.sgch.AppTestSupport.feedLocation;
import static com.tortetix.sgch.AppTestSupport.grantLocation;
import static com.tortetix.sgch.AppTestSupport.lastToast;
import static com.tortetix.sgch.AppTestSupport.logIn;
import static com.tortetix.sgch.AppTestSupport.nextStarted;
import static com.tortetix.sgch.AppTestSupport.openNext;
import static com.tortetix.sgch.AppTestSupport.startMainScreen;
import static com.tortetix.sgch.AppTestSupport.startServer;
import static com.tortetix.sgch.AppTestSupport.stopServer;
import static com.tortetix.sgch.AppTestSupport.tapHomeMenu;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.tortetix.sgch.R;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.login.activity.LoginChooseActivity;
import com.tortetix.sgch.module.navigation.activity.RouteNaviActivity;
import com.tortetix.sgch.module.navigation.activity.SearchPoiActivity;
import com.tortetix.sgch.module.navigation.activity.TravelNavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import localapi.LocalApiServer;

/**
 * Trip planning from the Home menu entry "navigation", with the place picker.
 * AMap's route engine is missing here; where it would answer (routes calculated, input tips) the
 * test answers as it would.
 */
@RunWith(RobolectricTestRunner.class)
public class TripPlanningTest {

    /**
     * A new server per test; the static helpers take it as a parameter because they cannot reach
     * this field.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // The fixture answers the login, the Home screen and the trip screen's calls for every
        // test in this class.
        server = startServer("/api/h-trip.json");
        // Granted before any screen starts; openNavigationFromTheMenu waits for the trip screen to
        // request GPS updates.
        grantLocation();
    }

    @After
    public void tearDown() {
        // Screens close before the server stops; the next test starts its own server in setUp.
        closeAll();
        stopServer(server);
    }

    @Test
    public void plansARouteFromTheMenuAndOpensNavigationWithItsTollStations() throws Exception {
        // The intent is read, not launched, so its extras can be checked as the trip screen built
        // them.
        Intent navigation = openNavigationFromTheMenu(server);

        // The broadcast button leads to the navigation screen, with GPS and the broadcast switched
        // on.
        assertEquals(RouteNaviActivity.class.getName(), navigation.getComponent().getClassName());
        assertTrue(navigation.getBooleanExtra("gps", false));
        // Each station is written "longitude,latitude" to four places, e.g. the tip at 36.702,
        // 117.213 gives "117.2130,36.7020".
        assertTrue(navigation.getBooleanExtra("syndromeOpen", false));
        // The stations are the ends of the first route's steps that arrive at a toll station.
        assertEquals(Arrays.asList("117.1510,36.6521", "117.2130,36.7020"), navigation.getSerializableExtra("planStationList"));
    }

    @Test
    public void thePickerGivesTheTripItsPlacesAndKeepsThemAsHistory() throws Exception {
        // Logged in as the second account, so the position step of openNavigationFromTheMenu is
        // skipped here.
        TravelNavigationActivity trip = openTrip(server);

        // Input tips without a position are left out; the place picked becomes the start.
        SearchPoiActivity picker = pick(trip, R.id.searchStartEdit, "济南");
        // A tip whose position is null is dropped from the results, so the adapter counts one row
        // and not two.
        Tip noPosition = tip("济南", 0, 0);
        noPosition.setPostion(null);
        // 1000 is the code AMap's input-tips callback passes on success.
        picker.onGetInputtips(Arrays.asList(noPosition, tip("济南东收费站", 36.702, 117.213)), 1000);
        assertEquals(1, picker.resultAdapter.getItemCount());
        // Clicking a row finishes the picker; returnResult then delivers its result, which fills
        // the start field.
        clickRow(picker.resultRecycler, "济南东收费站");
        returnResult(picker, trip);
        assertEquals("济南东收费站", trip.startInput.getText().toString());

        // The next picker opens on the history; the same place as the end is refused.
        picker = pick(trip, R.id.searchEndEdit, "");
        // With nothing typed the picker shows the stored history, and the clear button is visible
        // because the history holds the first pick.
        assertEquals(View.VISIBLE, picker.clearButton.getVisibility());
        clickRow(picker.resultRecycler, "济南东收费站");
        returnResult(picker, trip);
        // Choosing the start place as the end is refused with a toast, and the end field stays
        // empty.
        assertEquals("起点和终点不能相同", lastToast());
        assertEquals("", trip.endInput.getText().toString());

        picker = pick(trip, R.id.searchEndEdit, "泰安");
        picker.onGetInputtips(Arrays.asList(tip("泰安收费站", 36.183, 117.112)), 1000);
        clickRow(picker.resultRecycler, "泰安收费站");
        returnResult(picker, trip);
        assertEquals("泰安收费站", trip.endInput.getText().toString());
        // The trip keeps each pick's coordinates: 36.183 is the end tip's latitude, 117.213 the
        // start tip's longitude.
        assertEquals(36.183, trip.endPoints.get(0).getLatitude(), 1e-9);
        assertEquals(117.213, trip.startPoints.get(0).getLongitude(), 1e-9);

        // The history keeps the latest pick first; clearing it empties the list.
        picker = pick(trip, R.id.searchEndEdit, "");
        // Two picks were accepted, and the later one (the end) comes first.
        assertEquals(Arrays.asList("泰安收费站", "济南东收费站"), names(picker));
        // Clearing empties both the list shown and the stored history string.
        picker.clearButton.performClick();
        assertEquals(0, picker.resultAdapter.getItemCount());
        assertEquals("", UserInfoStore.getTravelSearchHistory(picker));
    }

    @Test
    public void theDestinationPickerOpensOnTheChosenDestination() throws Exception {
        TravelNavigationActivity trip = openTrip(server);
        // The tips are set directly on the screen, so no picker round trip is needed to choose the
        // two places.
        trip.startTip = tip("济南东收费站", 36.702, 117.213);
        trip.endTip = tip("泰安收费站", 36.183, 117.112);
        SearchPoiActivity picker = pick(trip, R.id.searchEndEdit, "");
        // The end picker preselects the trip's current end tip.
        assertEquals("泰安收费站", picker.selectedTip.getName());
        // Confirming keeps it as the destination.
        picker.findViewById(R.id.btn_confirm).performClick();
        // Confirming finishes the picker with the preselected tip as its result.
        returnResult(picker, trip);
        assertEquals("泰安收费站", trip.endInput.getText().toString());
    }

    @Test
    public void withoutALoginTheTripAsksForOne() throws Exception {
        // No logIn call precedes this, so the trip screen opens without a user.
        tapHomeMenu(startMainScreen(), "智能导航");
        TravelNavigationActivity trip = openNext(TravelNavigationActivity.class);
        // The trip screen immediately starts the login choice screen.
        assertEquals(LoginChooseActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Without a login no start place is set.
        assertEquals(null, trip.startTip);
    }

    @Test
    public void routePreferencesAndAFailedCalculation() throws Exception {
        TravelNavigationActivity trip = openTrip(server);
        // Highway first and avoiding tolls or highways exclude each other.
        trip.findViewById(R.id.highwayPriority).performClick();
        assertTrue(trip.highwayPriority);
        trip.findViewById(R.id.avoidToll).performClick();
        assertTrue(trip.avoidToll && !trip.highwayPriority);
        trip.findViewById(R.id.avoidHighway).performClick();
        trip.findViewById(R.id.highwayPriority).performClick();
        assertTrue(trip.highwayPriority && !trip.avoidToll && !trip.avoidHighway);
        // Avoid congestion is independent of the other three and is only switched on.
        trip.findViewById(R.id.avoidCongestion).performClick();
        // Only "calculate" keeps them, for the next trip too.
        assertFalse(UserInfoStore.getTravelJam(trip));
        // Calculate stores the switches as they stand: congestion on, highway first on, avoid
        // tolls off.
        trip.findViewById(R.id.calculateCount).performClick();
        assertTrue(UserInfoStore.getTravelJam(trip) && UserInfoStore.getTravelFirstWay(trip) && !UserInfoStore.getTravelFee(trip));

        // A failure with error code 2, as the route engine would report it.
        AMapCalcRouteResult failed = new AMapCalcRouteResult();
        failed.setErrorCode(2);
        trip.onCalculateRouteFailure(failed);
        // The toast appends the code to the message, and the screen hides its bottom bar and its
        // route results.
        assertEquals("计算路线失败，errorcode＝2", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, trip.bottomLayout.getVisibility());
        assertEquals(View.GONE, trip.routeResultLayout.getVisibility());
    }

    @Test
    public void withoutARouteAnswerNavigationOpensWithoutStations() throws Exception {
        // No route success is delivered here, unlike openNavigationFromTheMenu.
        TravelNavigationActivity trip = openTrip(server);
        trip.startTip = tip("济南东收费站", 36.702, 117.213);
        trip.endTip = tip("泰山服务区", 36.262, 117.091);
        // The end tip carries the ID "closed" before the broadcast starts navigation.
        trip.endTip.setID("closed");
        trip.findViewById(R.id.broadcastImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        // Waits because the navigation screen is started later, not during the click on the
        // dialog.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Without a route answer the station list is still present, as an empty list.
        assertEquals(Collections.emptyList(), nextStarted().getSerializableExtra("planStationList"));
    }

    /** The trip screen from the Home menu, logged in. */
    private static TravelNavigationActivity openTrip(LocalApiServer server) throws Exception {
        // The second account, unlike openNavigationFromTheMenu's first.
        logIn(server, "13800000002");
        tapHomeMenu(startMainScreen(), "智能导航");
        return openNext(TravelNavigationActivity.class);
    }

    /** Taps a place field of the trip and types into the picker it opens. */
    private static SearchPoiActivity pick(TravelNavigationActivity trip, int field, String typed) {
        // The picker is opened for a result; returnResult later matches it with that request.
        trip.findViewById(field).performClick();
        SearchPoiActivity picker = openNext(SearchPoiActivity.class);
        // An empty string leaves the search field untouched, so the picker stays on its history.
        if (!typed.isEmpty()) {
            picker.searchInput.setText(typed);
        }
        return picker;
    }

    /**
     * The names in the adapter's order, which for the history is newest first.
     */
    private static List<String> names(SearchPoiActivity picker) {
        List<String> names = new ArrayList<>();
        for (Tip tip : picker.resultAdapter.getData()) {
            names.add(tip.getName());
        }
        return names;
    }

    /**
     * From the Home menu, logged in: the trip starts at the position (a GPS fix), ends at a place
     * picked by name, the engine answers with the routes, and the broadcast button starts
     * navigation with the event types as they stand. Returns the navigation screen's intent.
     */
    static Intent openNavigationFromTheMenu(LocalApiServer server) throws Exception {
        // Logging in as the first account makes the trip screen ask for a position, which the next
        // wait relies on.
        logIn(server, "13800000001");
        tapHomeMenu(startMainScreen(), "智能导航");
        TravelNavigationActivity trip = openNext(TravelNavigationActivity.class);
        // After a login the screen asks for the position a second after it shows (its own thread).
        waitFor(() -> gpsRequests() > 0);
        // Feeds a fix until the start tip is set from it; the field then reads "我的位置" and not
        // coordinates.
        feedLocation(36.6, 117.1, () -> trip.startTip != null);
        assertEquals("我的位置", trip.startInput.getText().toString());

        trip.findViewById(R.id.searchEndEdit).performClick();
        SearchPoiActivity picker = openNext(SearchPoiActivity.class);
        picker.searchInput.setText("泰安");
        // Two tips are offered; only the toll station is clicked, so it becomes the end.
        picker.onGetInputtips(Arrays.asList(tip("泰安收费站", 36.183, 117.112), tip("泰山服务区", 36.262, 117.091)), 1000);
        clickRow(picker.resultRecycler, "泰安收费站");
        returnResult(picker, trip);
        assertEquals("泰安收费站", trip.endInput.getText().toString());

        // An empty route ID array is enough for a success callback to show the route results.
        AMapCalcRouteResult routes = new AMapCalcRouteResult();
        routes.setRouteid(new int[0]);
        trip.onCalculateRouteSuccess(routes);
        assertEquals(View.VISIBLE, trip.routeResultLayout.getVisibility());

        // The broadcast button asks for confirmation in a dialog; confirming starts navigation.
        trip.findViewById(R.id.broadcastImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // nextStarted consumes the started intent, so callers get it once.
        return nextStarted();
    }

    /**
     * Counts the GPS requests recorded by the shadow location manager; zero until the trip screen
     * asks for a position.
     */
    private static int gpsRequests() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        return shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).size();
    }

    /**
     * Builds a tip with a name and a position; LatLonPoint takes latitude first, then longitude.
     */
    static Tip tip(String name, double lat, double lng) {
        Tip tip = new Tip();
        tip.setName(name);
        tip.setPostion(new LatLonPoint(lat, lng));
        return tip;
    }

    /** Hands the result a finished screen set to the screen that opened it. */
    static void returnResult(Activity finished, Activity opener) {
        // The finished screen must already be finishing, which fails the test if a pick was not
        // accepted.
        assertTrue(finished.isFinishing());
        // Takes the opener's oldest pending start-for-result request, so each picker must be
        // returned in the order it was opened.
        Intent request = shadowOf(opener).getNextStartedActivityForResult().intent;
        // Delivers the finished screen's result code and intent to the opener as a result of that
        // request.
        shadowOf(opener).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
