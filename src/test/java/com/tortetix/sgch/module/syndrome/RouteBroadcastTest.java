package com.tortetix.sgch.module.syndrome;

import static com.tortetix.sgch.AppTestSupport.clickRow;
import static com.tortetix.sgch.AppTestSupport.closeAll;
import static com.tortetix.sgch.AppTestSupport.feedLocation;
import static com.tortetix.sgch.AppTestSupport.grantLocation;
import static com.tortetix.sgch.AppTestSupport.openNext;
import static com.tortetix.sgch.AppTestSupport.playMediaAsADevice;
import static com.tortetix.sgch.AppTestSupport.settle;
import static com.tortetix.sgch.AppTestSupport.startMainScreen;
import static com.tortetix.sgch.AppTestSupport.startServer;
import static com.tortetix.sgch.AppTestSupport.stopServer;
import static com.tortetix.sgch.AppTestSupport.tapHomeMenu;
import static com.tortetix.sgch.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.iflytek.cloud.SpeechRecognizer;

import com.tortetix.sgch.module.syndrome.activity.SyndromeNewActivity;
import com.tortetix.sgch.module.syndrome.service.ForegroundService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import localapi.LocalApiServer;

/**
 * The route broadcast map (Home menu entry "goWithBroadcast") and its foreground location
 * service.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteBroadcastTest {

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer("/api/h-broadcast.json");
        grantLocation();
        playMediaAsADevice();
    }

    @After
    public void tearDown() {
        closeAll();
        stopServer(server);
    }

    @Test
    public void speaksTheEventsNearbyAndReportsThem() throws Exception {
        SyndromeNewActivity broadcast = openFromTheMenu();

        // Turning the broadcast on is said aloud: a clip the text-to-speech address (mapped to
        // the local server) answers for the text.
        broadcast.voiceToggleButton.performClick();
        assertTrue(source(broadcast).startsWith(server.baseUrl() + "/txt/apiz.php?"));
        assertEquals("语音播报功能已开启", spokenText(broadcast));
        waitFor(() -> !broadcast.isPlaying);

        // The first fix is kept; the next one loads the events around it, shown on the map.
        feedLocation(36.6, 117.1, () -> broadcast.latitude != 0);
        feedLocation(36.6, 117.1, () -> broadcast.lastLocationTime != 0);
        waitFor(() -> broadcast.markerList.size() == 2);

        // Driving north-east (the screen takes a position at most every five seconds of the wall
        // clock): the accident close by and the road works ahead in the driving direction are
        // spoken, each reported once spoken.
        int fixes = broadcast.locationCount;
        feedLocation(36.6006, 117.1007, () -> broadcast.locationCount > fixes + 1);
        Thread.sleep(5100);
        feedLocation(36.6006, 117.1007, () -> broadcast.currentBearing != 0);
        waitFor(() -> Collections.frequency(server.requestedPaths(), "/accompy-send/appletcht/v1/addBroadcas") == 2);
        assertEquals("前方2.5公里道路施工", spokenText(broadcast));
        assertEquals(2, broadcast.dataBeanIndex);
    }

    @Test
    public void playsTheRadioTrafficAndLiveStreamsTheDataNames() throws Exception {
        SyndromeNewActivity broadcast = openFromTheMenu();
        waitFor(() -> broadcast.musicChannelList.size() == 2 && broadcast.mixChannelList.size() == 1 && broadcast.mDouYinUrl != null);

        broadcast.musicButton.performClick();
        clickRow(broadcast.musicPopupAdapter.getRecyclerView(), "经典音乐");
        assertPlaying(broadcast, broadcast.musicPauseIcon, "/media/music.m3u8");

        broadcast.mixButton.performClick();
        clickRow(broadcast.mixPopupAdapter.getRecyclerView(), "交通广播");
        assertPlaying(broadcast, broadcast.mixPauseIcon, "/media/traffic.m3u8");

        broadcast.liveButton.performClick();
        assertPlaying(broadcast, broadcast.livePauseIcon, "/media/live.m3u8");
        // A second tap stops the live stream; the player bar then offers to play it again.
        broadcast.liveButton.performClick();
        assertEquals(Player.STATE_IDLE, broadcast.player.getPlaybackState());
        assertEquals(View.GONE, broadcast.livePauseIcon.getVisibility());
        assertEquals("播放", broadcast.playStatusText.getText().toString());
    }

    /** The stream plays from the local server: ExoPlayer reached the ready state, playing. */
    private void assertPlaying(SyndromeNewActivity broadcast, View pauseIcon, String path) throws InterruptedException {
        assertEquals(server.baseUrl() + path, broadcast.playUrl);
        waitFor(() -> broadcast.player.getPlaybackState() == Player.STATE_READY && broadcast.player.getPlayWhenReady());
        assertEquals("暂停", broadcast.playStatusText.getText().toString());
        assertEquals(View.VISIBLE, pauseIcon.getVisibility());
        assertEquals(View.VISIBLE, broadcast.playerLayout.getVisibility());
    }

    @Test
    public void voiceCommandsTurnTheBroadcastOnAndOff() throws Exception {
        SyndromeNewActivity broadcast = openFromTheMenu();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        try {
            // Holding the talk button starts listening; the words heard are the command.
            System.setProperty(SpeechRecognizer.TEXT_PROPERTY, "打开 播报");
            broadcast.voiceTouchLayout.performLongClick();
            waitFor(() -> broadcast.voiceBroadcastEnabled);
            assertEquals("语音播报功能已开启", spokenText(broadcast));
            waitFor(() -> !broadcast.isPlaying);

            // "Open" again changes nothing; "close" turns it off.
            broadcast.voiceTouchLayout.performLongClick();
            settle(2);
            assertTrue(broadcast.voiceBroadcastEnabled);
            System.setProperty(SpeechRecognizer.TEXT_PROPERTY, "关闭 播报");
            broadcast.voiceTouchLayout.performLongClick();
            waitFor(() -> !broadcast.voiceBroadcastEnabled);
            assertEquals("语音播报功能已关闭", spokenText(broadcast));
        } finally {
            System.clearProperty(SpeechRecognizer.TEXT_PROPERTY);
        }
    }

    @Test
    public void runsTheLocationServiceInTheForegroundWhileOpen() throws Exception {
        openFromTheMenu();
        Intent start = nextService(true);
        ForegroundService service = Robolectric.buildService(ForegroundService.class, start).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION, RuntimeEnvironment.getApplication().getPackageManager()
                .getServiceInfo(start.getComponent(), 0).getForegroundServiceType());

        closeAll();
        assertNotNull(nextService(false));
    }

    /** The app's next start (or stop) of the foreground service; AMap's own service is passed over. */
    private static Intent nextService(boolean started) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent intent; (intent = started ? app.getNextStartedService() : app.getNextStoppedService()) != null; ) {
            if (ForegroundService.class.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static SyndromeNewActivity openFromTheMenu() throws InterruptedException {
        tapHomeMenu(startMainScreen(), "同行广播");
        return openNext(SyndromeNewActivity.class);
    }

    /** The text the spoken clip's address asks for. */
    private static String spokenText(SyndromeNewActivity broadcast) {
        return Uri.parse(source(broadcast)).getQueryParameter("text");
    }

    private static String source(SyndromeNewActivity broadcast) {
        Object source = shadowOf(broadcast.mlocation).getDataSource();
        return source == null ? null : ReflectionHelpers.getField(source, "dataSource");
    }
}
