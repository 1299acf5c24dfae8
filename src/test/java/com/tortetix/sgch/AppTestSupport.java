package com.tortetix.sgch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.splash.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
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
}
