package com.tortetix.sgch.module.navigation;

import static com.tortetix.sgch.AppTestSupport.closeAll;
import static com.tortetix.sgch.AppTestSupport.grantLocation;
import static com.tortetix.sgch.AppTestSupport.lastToast;
import static com.tortetix.sgch.AppTestSupport.nextStarted;
import static com.tortetix.sgch.AppTestSupport.open;
import static com.tortetix.sgch.AppTestSupport.playMediaAsADevice;
import static com.tortetix.sgch.AppTestSupport.settle;
import static com.tortetix.sgch.AppTestSupport.startServer;
import static com.tortetix.sgch.AppTestSupport.stopServer;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.tortetix.sgch.R;
import com.tortetix.sgch.module.navigation.activity.RouteNaviActivity;
import com.tortetix.sgch.module.navigation.activity.TravelNavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import localapi.LocalApiServer;

/**
 * Turn-by-turn navigation with the route broadcast, opened from trip planning. The engine
 * hands the app its positions (onLocationChange) and the texts it speaks (onGetNavigationText);
 * the test plays that part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NaviEngineShadow.class)
public class RouteNaviTest {

    private static final String ADD_BROADCAST = "/accompy-send/appletcht/v1/addBroadcas";

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        NaviEngineShadow.reset();
        server = startServer("/api/h-navi.json");
        grantLocation();
        playMediaAsADevice();
    }

    @After
    public void tearDown() {
        closeAll();
        stopServer(server);
    }

    @Test
    public void speaksTheEventsAheadAndReportsWhatWasSpoken() throws Exception {
        RouteNaviActivity navi = open(RouteNaviActivity.class, TripPlanningTest.openNavigationFromTheMenu(server));
        // The device's speech engine is ready.
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);

        // The first position registers the device; the next loads the events around it, and the
        // traffic control at the planned toll station is announced at once.
        drive(navi, 36.60040, 117.10612);
        waitFor(() -> server.requestedPaths().contains("/accompy-send/appletcht/v1/statuSwitch"));
        drive(navi, 36.60100, 117.10680);
        waitFor(() -> NaviEngineShadow.TEXTS.size() == 1);
        assertEquals("前方6.9公里交通管制", NaviEngineShadow.TEXTS.get(0));

        // Further north-east the accident close by is spoken; once the engine has said it, it is
        // reported and the road works ahead in the driving direction come next.
        drive(navi, 36.60160, 117.10748);
        waitFor(() -> NaviEngineShadow.TEXTS.size() == 2);
        NaviEngineShadow.speak(NaviEngineShadow.TEXTS.get(0));
        NaviEngineShadow.speak(NaviEngineShadow.TEXTS.get(1));
        waitFor(() -> NaviEngineShadow.TEXTS.size() == 3);
        NaviEngineShadow.speak(NaviEngineShadow.TEXTS.get(2));
        assertEquals(Arrays.asList("前方6.9公里交通管制", "前方200米发生车辆事故", "前方2.4公里道路施工"), NaviEngineShadow.TEXTS);
        waitFor(() -> Collections.frequency(server.requestedPaths(), ADD_BROADCAST) == 2);
        assertEquals("前方2.4公里道路施工", ((TextView) navi.findViewById(R.id.route_navi_tv_broadcast)).getText().toString());
        // Every text the engine says also reaches the app's speaker.
        assertEquals(NaviEngineShadow.TEXTS, speech.getSpokenTextList());
    }

    @Test
    public void stoppingTheBroadcastStopsTheReports() throws Exception {
        RouteNaviActivity navi = open(RouteNaviActivity.class, navigation());
        drive(navi, 36.60040, 117.10612);
        waitFor(() -> server.requestedPaths().contains("/accompy-send/appletcht/v1/statuSwitch"));

        // The event-type button's dialog, while broadcasting, offers to stop it.
        navi.findViewById(R.id.iv_event_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_scan).performClick();
        assertEquals("信息播报已关闭", lastToast());
        int asked = server.requestedPaths().size();
        drive(navi, 36.60100, 117.10680);
        settle(2);
        assertEquals(asked, server.requestedPaths().size());
        assertTrue(NaviEngineShadow.TEXTS.isEmpty());
    }

    @Test
    public void theHeadingFollowsTheDirectionOfTravel() throws Exception {
        RouteNaviActivity navi = open(RouteNaviActivity.class, navigation());
        drive(navi, 36.600, 117.100);
        // North-east, south-east, south-west, north-west: degrees clockwise from north.
        double[][] moves = {{36.601, 117.101, 38.76}, {36.600, 117.102, 141.24}, {36.599, 117.101, 218.76}, {36.600, 117.100, 321.24}};
        for (double[] move : moves) {
            drive(navi, move[0], move[1]);
            assertEquals(move[2], (double) ReflectionHelpers.getField(navi, "headingAngle"), 0.01);
        }
    }

    /**
     * Navigation as trip planning opens it with the broadcast on, from a trip whose two places
     * were handed over (as a screen's "navigate" button does).
     */
    private static Intent navigation() throws InterruptedException {
        Bundle places = new Bundle();
        places.putParcelable(TravelNavigationActivity.START_TIP_KEY, TripPlanningTest.tip("济南东收费站", 36.702, 117.213));
        places.putParcelable(TravelNavigationActivity.END_TIP_KEY, TripPlanningTest.tip("泰安收费站", 36.183, 117.112));
        TravelNavigationActivity trip = open(TravelNavigationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TravelNavigationActivity.class).putExtras(places));
        trip.findViewById(R.id.broadcastImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    /**
     * A position the engine hands over, five seconds of driving after the last one (the screen
     * reads the wall clock, which runs on while the test waits).
     */
    private static void drive(RouteNaviActivity navi, double lat, double lng) throws InterruptedException {
        Thread.sleep(5100);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        AMapNaviLocation location = new AMapNaviLocation();
        location.setCoord(new NaviLatLng(lat, lng));
        navi.onLocationChange(location);
    }
}
