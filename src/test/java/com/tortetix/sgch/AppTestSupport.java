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
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tortetix.sgch.core.manager.UserInfoStore;
import com.tortetix.sgch.module.main.activity.MainNewActivity;
import com.tortetix.sgch.module.main.fragment.HomeMenuFragment;
import com.tortetix.sgch.module.main.fragment.MineFragment;
import com.tortetix.sgch.module.splash.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.install.InstallManager;
import app.util2.AppConfig;
import app.net.HttpManager;
import localapi.LocalApiServer;
import login.LoginManager;

/**
 * What the job tests share: the local API server with a test's own data file, the app pointed at
 * it, screens opened the way the app asks for them (and destroyed after the test, so that no
 * screen left on EventBus answers the next test), and waiting while the HTTP threads answer.
 */
public final class AppTestSupport {

    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    private AppTestSupport() {
    }

    /**
     * Starts the server with a data file under src/test/resources and points the app at it. Each
     * test is a new start of the app: statics that would otherwise keep an earlier test's state
     * are dropped - the install SDK's manager (its session copy of the install parameters), the
     * WeChat API object (made with the first test's Application) and the login manager (whose
     * device login may wait for an answer posted to an earlier test's main looper).
     */
    public static LocalApiServer startServer(String resource) throws Exception {
        NetGuard.install();
        InstallManager.instance = null;
        AppConfig.wxApi = null;
        Field login = LoginManager.class.getDeclaredField("instance");
        login.setAccessible(true);
        login.set(null, null);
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

    /** Opens the main screen from the launcher and taps its Mine tab (the user's entries). */
    public static MineFragment openMineTab() throws InterruptedException {
        MainNewActivity main = startMainScreen();
        main.binding.extraView5.performClick();
        waitFor(() -> main.mineFragment != null && main.mineFragment.isResumed());
        return main.mineFragment;
    }

    /** Creates and shows a screen; it is destroyed by {@link #closeAll()}. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }

    /** Opens the screen the app asked to start last, checking that it is the expected one. */
    public static <T extends Activity> T openNext(Class<T> screen) {
        Intent intent = awaitStarted();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /**
     * Hands the screen the app asked to start last to the already open screen of that class, as
     * Android does for a singleTask screen (onNewIntent), checking that it is the expected one.
     * Returns the intent handed over.
     */
    public static Intent deliverNext(Activity screen) {
        Intent intent = awaitStarted();
        assertNotNull("no screen was started", intent);
        assertEquals(screen.getClass().getName(), intent.getComponent().getClassName());
        for (ActivityController<? extends Activity> controller : STARTED) {
            if (controller.get() == screen) {
                controller.newIntent(intent);
            }
        }
        return intent;
    }

    /**
     * Logs the user of this mobile number in through the app's own login code, as the login
     * screen does: LoginManager sends the SMS code (sms/send), then logs in with the code the
     * server made (authentication/mobile) and loads the user (user/info). The token and the
     * user's fields stay stored as the app stores them, and the app's requests carry the token.
     * The data file declares its users as the records of "/app/api/user/info" (userId, phone and
     * any UserBean field); an unknown number is registered as a new user.
     */
    public static void logIn(LocalApiServer server, String mobile) throws InterruptedException {
        AtomicBoolean sent = new AtomicBoolean();
        LoginManager.getInstance().sendSmsCode(mobile, new LoginManager.ResultCallback() {
            @Override
            public void onSuccess(String data) {
                sent.set(true);
            }
        });
        waitFor(sent::get);
        AtomicBoolean loggedIn = new AtomicBoolean();
        LoginManager.getInstance().loginWithMobile(RuntimeEnvironment.getApplication(), mobile,
                server.lastSmsCode(mobile), new LoginManager.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        loggedIn.set(true);
                    }
                });
        waitFor(loggedIn::get);
    }

    /**
     * Delivers WeChat's answer (an authorisation, share or pay result) to the app's wxapi screen
     * as WeChat does: the answer's fields plus the extras WeChat adds, which the SDK checks.
     */
    public static <T extends Activity> T deliverWechat(Class<T> entry, BaseResp answer) {
        Bundle extras = new Bundle();
        answer.toBundle(extras);
        String content = "weixin://sendresp";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        return open(entry, intent);
    }

    /** The words of the texts a shown dialog shows, in the order of its layout. */
    public static List<String> shownTexts(android.app.Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collectShownTexts(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectShownTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectShownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The text of the last toast the app showed through ToastUtils, or null. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tvContent);
        return text == null ? null : text.getText().toString();
    }

    /** The next screen the app asks to start, waiting while a request's answer comes in. */
    private static Intent awaitStarted() {
        try {
            StartApp.settle(30, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return nextStarted();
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

    /** Runs the main looper for some simulated seconds (to see that nothing more happens). */
    public static void settle(int seconds) throws InterruptedException {
        StartApp.settle(seconds, null);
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
     * 40 s). Each fix looks as a GPS receiver's does, with its satellites and an altitude: AMap
     * takes a fix without them for a mocked one and drops it, since the app refuses mock locations.
     * AMap reports the fix shifted to its own coordinates (36.6, 117.1 comes back as about
     * 36.6004, 117.1061).
     */
    public static void feedLocation(double latitude, double longitude, BooleanSupplier done) throws InterruptedException {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAltitude(50);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            Bundle extras = new Bundle();
            extras.putInt("satellites", 8);
            fix.setExtras(extras);
            shadowOf(manager).simulateLocation(fix);
            // AMap takes a fix on its own location thread, which may be busy for a while (loading
            // its classes on the first start): let each such thread work through its queue.
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                    shadowOf(looper).idle();
                }
            }
            StartApp.settle(1, null);
        }
        assertTrue("no location fix arrived", done.getAsBoolean());
    }

    /** Taps the row of a list that shows this text, once the list has laid it out. */
    public static void clickRow(RecyclerView list, String text) throws InterruptedException {
        waitFor(() -> row(list, text) != null);
        row(list, text).performClick();
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i))).append('|');
        }
        return all.toString();
    }

    /** Taps the Home tab's menu entry with that name, as the person does. */
    public static void tapHomeMenu(MainNewActivity main, String name) throws InterruptedException {
        List<RecyclerView> menus = new ArrayList<>();
        waitFor(() -> {
            menus.clear();
            for (Fragment fragment : main.homeFragment.getChildFragmentManager().getFragments()) {
                if (fragment instanceof HomeMenuFragment && ((HomeMenuFragment) fragment).binding != null) {
                    menus.add(((HomeMenuFragment) fragment).binding.recyclerView);
                }
            }
            return menus.stream().anyMatch(menu -> row(menu, name) != null);
        });
        clickRow(menus.stream().filter(menu -> row(menu, name) != null).findFirst().get(), name);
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
        }    }

    /**
     * Answers the permission request the screen made last, as the person does on the system's
     * dialog (the dialog is the last screen started): granted (the permissions are then held) or
     * refused.
     */
    public static void answerPermissions(Activity screen, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertNotNull("no permission was asked for", request);
        Intent dialog = nextStarted();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.getAction());
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Taps the row at this adapter position of a list on the screen, as a finger does: the list
     * is laid out at its screen size first, so that the row's view exists.
     */
    public static void clickRow(RecyclerView list, int position) {
        assertTrue(rowAt(list, position).performClick());
    }

    /** Taps the view with this id in the row at this adapter position (a row's own button). */
    public static void clickInRow(RecyclerView list, int position, int viewId) {
        assertTrue(rowAt(list, position).findViewById(viewId).performClick());
    }

    private static View rowAt(RecyclerView list, int position) {
        View root = list.getRootView();
        for (int pass = 0; pass < 2; pass++) {
            if (pass == 1) {
                list.scrollToPosition(position);
            }
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " on the screen", row);
        return row.itemView;
    }
}
