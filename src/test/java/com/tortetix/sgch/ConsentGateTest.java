package com.tortetix.sgch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.privacy.activity.PrivacyActivity;
import com.tortetix.sgch.module.splash.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.util2.TextHelper;

/**
 * The consent gate as the launcher starts it: the first start asks on the privacy screen, "agree"
 * records the consent and opens the main screen, "refuse" closes the app, and a later start goes
 * straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentGateTest {

    private Application app;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Destroyed screens leave EventBus, so no later test receives their answers.
        for (ActivityController<? extends Activity> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void firstStartAsksAndAgreeRecordsConsentThenOpensTheMainScreen() {
        Activity splash = launch();
        Activity privacy = openNext(PrivacyActivity.class);

        privacy.findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", UserInfoStore.getFirstOpen(app));
        assertTrue(privacy.isFinishing());
        assertTrue(splash.isFinishing());
        assertEquals(MainNewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void refuseClosesTheAppAndStartsNothing() {
        Activity splash = launch();
        Activity privacy = openNext(PrivacyActivity.class);

        privacy.findViewById(R.id.tv_refuse).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(privacy.isFinishing());
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
        assertTrue(TextHelper.isBlank(UserInfoStore.getFirstOpen(app)));
    }

    @Test
    public void aLaterStartGoesStraightToTheMainScreen() {
        UserInfoStore.setFirstOpen(app, "1");
        Activity splash = launch();

        assertTrue(splash.isFinishing());
        assertEquals(MainNewActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    private Activity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        started.add(controller);
        return controller.get();
    }

    /** Creates the screen the app asked to start last, checking that it is the expected one. */
    private <T extends Activity> T openNext(Class<T> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
