package com.tortetix.sgch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.fragment.HomeMenuFragment;
import com.tortetix.sgch.module.splash.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.net.HttpManager;
import localapi.LocalApiServer;

/**
 * What the job tests share: the local API server with a test's own data file, the app pointed at
 * it, screens opened the way the app asks for them (and destroyed after the test, so that no
 * screen left on EventBus answers the next test), and waiting while the HTTP threads answer.
 */
public final class AppTestSupport {

    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    private AppTestSupport() {
    }

    /** Starts the server with a data file under src/test/resources and points the app at it. */
    public static LocalApiServer startServer(String resource) throws Exception {
        NetGuard.install();
        LocalApiServer server = LocalApiServer.start(Paths.get(AppTestSupport.class.getResource(resource).toURI()));
        System.setProperty(HttpManager.API_PROPERTY, server.baseUrl());
        HttpManager.getInstance().init(RuntimeEnvironment.getApplication());
        return server;
    }

    public static void stopServer(LocalApiServer server) {
        if (server != null) {
            server.stop();
        }
        System.clearProperty(HttpManager.API_PROPERTY);
        NetGuard.uninstall();
    }

    /** Opens the main screen from the launcher, the privacy consent given on an earlier start. */
    public static MainNewActivity startMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoStore.setFirstOpen(app, "1");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(SplashActivity.class, launch);
        return openNext(MainNewActivity.class);
    }

    /** Creates and shows a screen; it is destroyed by {@link #closeAll()}. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /** Opens the screen the app asked to start last, checking that it is the expected one. */
    public static <T extends Activity> T openNext(Class<T> screen) {
        Intent intent = nextStarted();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** The intent of the screen the app asked to start last, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Destroys every screen opened through this class (call it from the test's @After). */
    public static void closeAll() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = STARTED.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        STARTED.clear();
    }

    /** Runs the main looper (up to 30 s of simulated time) while the HTTP threads answer. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        StartApp.settle(30, condition);
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Grants the location permissions, as the person does when the app asks, with the one for a
     * location service in the foreground, which a device grants at install (AMap reports no fix
     * while a location permission the manifest asks for is missing).
     */
    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.FOREGROUND_SERVICE_LOCATION);
    }

    /**
     * Feeds GPS fixes at the given place, one a simulated second, until the condition holds (up to
     * 30 s). Each fix looks as a GPS receiver's does, with its satellites and an altitude: AMap
     * takes a fix without them for a mocked one and drops it, since the app refuses mock locations.
     * AMap reports the fix shifted to its own coordinates (36.6, 117.1 comes back as about
     * 36.6004, 117.1061).
     */
    public static void feedLocation(double latitude, double longitude, BooleanSupplier done) throws InterruptedException {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (int i = 0; i < 30 && !done.getAsBoolean(); i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAltitude(50);
            fix.setAccuracy(5);
            fix.setTime(ShadowSystem.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            Bundle extras = new Bundle();
            extras.putInt("satellites", 8);
            fix.setExtras(extras);
            shadowOf(manager).simulateLocation(fix);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(30);
        }
        assertTrue("no location fix arrived", done.getAsBoolean());
    }

    /** Taps the Home tab's menu entry with that name, as the person does. */
    public static void tapHomeMenu(MainNewActivity main, String name) throws InterruptedException {
        List<HomeMenuFragment> menus = new ArrayList<>();
        waitFor(() -> {
            menus.clear();
            for (Fragment fragment : main.homeFragment.getChildFragmentManager().getFragments()) {
                if (fragment instanceof HomeMenuFragment && position((HomeMenuFragment) fragment, name) >= 0) {
                    menus.add((HomeMenuFragment) fragment);
                }
            }
            return !menus.isEmpty();
        });
        HomeMenuFragment menu = menus.get(0);
        menu.binding.recyclerView.findViewHolderForAdapterPosition(position(menu, name)).itemView.performClick();
    }

    private static int position(HomeMenuFragment menu, String name) {
        for (int i = 0; menu.adapter != null && i < menu.adapter.getData().size(); i++) {
            if (name.equals(menu.adapter.getData().get(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Lets MediaPlayer play as a device's does: an http address is fetched (from the local server),
     * and a WAV answer plays for its length; the app's own sounds (its silent loop) play for an hour
     * (Robolectric's player would replay a looping clip's end without end).
     */
    public static void playMediaAsADevice() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(length(ReflectionHelpers.getField(source, "dataSource")), 0));
    }

    private static int length(String source) {
        if (!source.startsWith("http")) {
            return 3_600_000;
        }
        try (InputStream in = new URL(source).openStream()) {
            byte[] wav = in.readAllBytes();
            int byteRate = ByteBuffer.wrap(wav, 28, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
            return (int) ((wav.length - 44) * 1000L / byteRate);
        } catch (IOException e) {
            throw new IllegalArgumentException(source, e);
        }
    }
}
