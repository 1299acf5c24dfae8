/*
 * Runs the install, wake-up, report and APK requests of InstallManager end to end under
 * Robolectric. The tests steer these requests through the app key in the package meta-data and
 * through system properties that the code reads as its install and wake-up settings. Each test
 * starts with no manager instance and no app key, so the first getInstance call in a test builds a
 * new manager with a new serial executor. Results reach listeners on the main looper, so await
 * polls while idling that looper. Report tests wait on the serial executor before reading the
 * SharedPreferences store.
 */
package app.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

import io.openinstall.sdk.c_2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The install / wake-up / report flow of app.install over the OpenInstall stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallFlowTest {

    private static final String APP_KEY = "testkey";

    /** What a listener was handed: data, error, or (for the APK request) a file. */
    private static final class Result {
        final AppData data;
        final Error error;
        /**
         * Only requestOriginalApk fills this; data and error stay null for that request.
         */
        final File file;

        Result(AppData data, Error error, File file) {
            this.data = data;
            this.error = error;
            this.file = file;
        }
    }

    /**
     * Robolectric's application; the tests edit its ApplicationInfo and PackageInfo in place to
     * change what the manager reads.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Drops the singleton so stored state and executors from an earlier test cannot leak into
        // this one.
        InstallManager.instance = null;
        // Removes any app key, so each test that needs one must call setAppKey; the NOT_INIT test
        // relies on this.
        setAppKey(null);
    }

    @After
    public void tearDown() {
        // System properties outlive a test, so without clearing them a later install or wake-up
        // would read leftover parameters.
        System.clearProperty(DeviceInfoProvider.INSTALL_SETTING);
        System.clearProperty(c_2.WAKEUP_SETTING);
        InstallManager.instance = null;
        ApiHosts.apiHost = null;
    }

    @Test
    public void installParametersFromTheSettingReachTheAppAndStayFinal() throws Exception {
        setAppKey(APP_KEY);
        // The setting is a query string of key=value pairs: channelCode becomes the channel, and
        // the other keys go into the JSON that getData returns.
        System.setProperty(DeviceInfoProvider.INSTALL_SETTING,
                "channelCode=shop&recommender=13800000000&downloadCode=AB12");

        AppData data = getInstall();
        assertEquals("shop", data.getChannel());
        JSONObject json = new JSONObject(data.getData());
        assertEquals("13800000000", json.getString("recommender"));
        assertEquals("AB12", json.getString("downloadCode"));

        // Found parameters are stored with a non-zero code: a new session returns them unchanged.
        System.setProperty(DeviceInfoProvider.INSTALL_SETTING, "channelCode=other");
        // Forces a fresh manager, which must still return the stored shop channel and not the new
        // other.
        InstallManager.instance = null;
        assertEquals("shop", getInstall().getChannel());
    }

    @Test
    public void organicInstallIsNotCheckedAgainWhileTheCheckIsFresh() throws Exception {
        setAppKey(APP_KEY);

        // With no setting present the install is organic, so its data is empty and the app key's
        // check state is recorded as CHECKED.
        AppData first = getInstall();
        assertEquals("", first.getData());
        assertEquals(CheckState.CHECKED,
                InstallManager.getInstance().context.getConfig().getCheckState(APP_KEY));

        // A setting that appears later is ignored while the CHECKED state is fresh, so the next
        // session still reports an empty channel.
        System.setProperty(DeviceInfoProvider.INSTALL_SETTING, "channelCode=late");
        InstallManager.instance = null;
        assertEquals("", getInstall().getChannel());
    }

    @Test
    public void withoutAnAppKeyTheInstallRequestEndsWithAnError() throws Exception {
        System.setProperty(DeviceInfoProvider.INSTALL_SETTING, "channelCode=shop");
        AtomicReference<Result> got = new AtomicReference<>();
        InstallManager.getInstance().requestInstallData(false, 5,
                (appData, error) -> got.set(new Result(appData, error, null)));

        // Even with an install setting present, a missing app key ends in NOT_INIT, and nothing is
        // cached.
        Result result = await(got);
        assertNull(result.data);
        assertEquals(Error.NOT_INIT, result.error.getErrorCode());
        assertNull(AppContextHolder.getInstance().getCachedInstall());
    }

    @Test
    public void wakeUpLinksAreDecodedAndOtherLinksRefused() throws Exception {
        setAppKey(APP_KEY);
        InstallManager manager = InstallManager.getInstance();

        // The link's scheme equals the app key, which marks it as this app's wake-up link.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("testkey://wakeup?channelCode=poster&recommender=13900000000"));
        Result byScheme = wakeUp(l -> manager.wakeUpFromIntent(intent, l));
        assertEquals("poster", byScheme.data.getChannel());
        assertEquals("13900000000", new JSONObject(byScheme.data.getData()).getString("recommender"));

        // Without a link, the last one of the session is used again.
        assertEquals("poster", wakeUp(manager::requestWakeUp).data.getChannel());

        // A link on a recognised host is decoded even though its scheme is not the app key.
        Result byHost = wakeUp(l -> manager.decodeWakeUp(
                Uri.parse("https://a1.openlink.cc/s?channelCode=web"), l));
        assertEquals("web", byHost.data.getChannel());

        // A link whose host is not recognised and whose scheme is not the app key ends in
        // INVALID_LINK with no data.
        Result foreign = wakeUp(l -> manager.decodeWakeUp(Uri.parse("https://example.org/?channelCode=x"), l));
        assertNull(foreign.data);
        assertEquals(Error.INVALID_LINK, foreign.error.getErrorCode());
    }

    @Test
    public void wakeUpWithoutLinkReadsTheSettingElseFails() throws Exception {
        setAppKey(APP_KEY);
        InstallManager manager = InstallManager.getInstance();

        // No link has been seen this session and no wake-up setting exists, so the result is
        // NO_DATA.
        Result none = wakeUp(manager::requestWakeUp);
        assertEquals(Error.NO_DATA, none.error.getErrorCode());

        // The wake-up setting holds a whole link with the app key as its scheme, read when no link
        // was seen.
        System.setProperty(c_2.WAKEUP_SETTING, "testkey://w?channelCode=setting");
        assertEquals("setting", wakeUp(manager::requestWakeUp).data.getChannel());
    }

    @Test
    public void reportsAreRecordedInTheStore() throws Exception {
        setAppKey(APP_KEY);
        System.setProperty(DeviceInfoProvider.INSTALL_SETTING, "channelCode=shop");
        InstallManager manager = InstallManager.getInstance();

        manager.reportInstall(new WeakReference<>(null), 0);
        // Effect points under one name add up: 3 and then 4 are stored as 7.
        manager.reportEffectPoint("order", 3);
        manager.reportEffectPoint("order", 4);
        manager.reportRegister();
        drainSerial(manager);

        SharedPreferences prefs = prefs();
        assertTrue(prefs.getLong(DataStore.KEY_INSTALL_REPORT_TIME, 0L) > 0L);
        assertEquals("1.0", prefs.getString(DataStore.KEY_INSTALL_REPORT_VERSION, null));
        // Besides the report time and version, the install report caches the install data, which
        // parses back to the shop channel.
        assertEquals("shop", InstallData.parse(AppContextHolder.getInstance().getCachedInstall()).channel);
        assertEquals(7L, prefs.getLong(DataStore.KEY_EFFECT + "order", 0L));
        assertEquals(1, prefs.getInt(DataStore.KEY_REGISTER_COUNT, 0));
    }

    @Test
    public void installReportWithoutDataRecordsNothing() throws Exception {
        InstallManager manager = InstallManager.getInstance();
        // With no app key and no setting, fetchInstallData returns null, so the following report
        // has nothing to record and the report time stays absent.
        assertNull(manager.fetchInstallData(new WeakReference<>(null)));

        manager.reportInstall(new WeakReference<>(null), 0);
        drainSerial(manager);
        assertFalse(prefs().contains(DataStore.KEY_INSTALL_REPORT_TIME));
    }

    @Test
    public void originalApkIsTheInstalledFileOrNull() throws Exception {
        File apk = File.createTempFile("base", ".apk");
        apk.deleteOnExit();
        // The installed APK is found through ApplicationInfo.sourceDir, so pointing that at a temp
        // file makes the temp file the expected result.
        app.getApplicationInfo().sourceDir = apk.getPath();
        InstallManager manager = InstallManager.getInstance();

        AtomicReference<Result> got = new AtomicReference<>();
        manager.requestOriginalApk(file -> got.set(new Result(null, null, file)));
        assertEquals(apk, await(got).file);

        // A path to a file that does not exist makes the listener receive null.
        app.getApplicationInfo().sourceDir = new File(apk.getParentFile(), "missing.apk").getPath();
        AtomicReference<Result> missing = new AtomicReference<>();
        manager.requestOriginalApk(file -> missing.set(new Result(null, null, file)));
        assertNull(await(missing).file);
    }

    @Test
    public void aFullSerialPoolDropsTasksSilently() throws Exception {
        // The pool from a new manager has one worker and room for ten queued tasks, so the eleven
        // blocked tasks below fill it exactly.
        ThreadPoolExecutor serial = InstallManager.getInstance().context.getSerialExecutor();
        CountDownLatch gate = new CountDownLatch(1);
        CountDownLatch ran = new CountDownLatch(11);
        // One running and ten queued fill the pool (a fresh one: setUp drops the old manager).
        for (int i = 0; i < 11; i++) {
            serial.execute(() -> {
                try {
                    gate.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                ran.countDown();
            });
        }
        // On the full pool, submit returns a Future whose task is discarded without an exception,
        // so that Future never completes.
        Future<?> dropped = serial.submit(() -> { });
        gate.countDown();
        // All eleven accepted tasks run; the dropped one never does, and the drained pool takes
        // work again.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Shows that the pool accepts and runs work again once the blocked tasks have drained.
        serial.submit(() -> { }).get(5, TimeUnit.SECONDS);
        assertFalse(dropped.isDone());
    }

    @Test
    public void hostOverridesFallBackWhenEmpty() {
        ApiHosts.apiHost = "";
        // An empty override counts as unset, so the default host is returned.
        assertEquals("api2.openinstall.io", ApiHosts.getApiHost());
        ApiHosts.apiHost = "api.local";
        assertEquals("api.local", ApiHosts.getApiHost());
    }

    private interface WakeUpCall {
        void start(com.fm.openinstall.listener.AppWakeUpListener listener);
    }

    /**
     * Records whatever the wake-up listener receives, waits for it through await, and fails the
     * test if nothing arrives in time.
     */
    private Result wakeUp(WakeUpCall call) throws InterruptedException {
        AtomicReference<Result> got = new AtomicReference<>();
        call.start((appData, error) -> got.set(new Result(appData, error, null)));
        Result result = await(got);
        assertNotNull("no wake-up result", result);
        return result;
    }

    /**
     * Goes through the public OpenInstall.getInstall entry point rather than through
     * InstallManager; the adapter overrides only onInstall.
     */
    private AppData getInstall() throws InterruptedException {
        AtomicReference<AppData> got = new AtomicReference<>();
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                got.set(appData);
            }
        });
        AppData data = await(got);
        assertNotNull("no install data", data);
        return data;
    }

    /** Waits for a background result while running the main looper, where listeners are called. */
    private static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds; each round idles the main looper so
        // that listener calls posted there actually run.
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns null on timeout; the callers assert non-null with their own messages.
        return ref.get();
    }

    private static void drainSerial(InstallManager manager) throws Exception {
        // Submits an empty task and blocks until it finishes, so all work queued before it on the
        // serial executor is done when this returns.
        manager.context.getSerialExecutor().submit(() -> { }).get(5, TimeUnit.SECONDS);
    }

    private SharedPreferences prefs() {
        // Opens the store that the manager writes its report keys to.
        return app.getSharedPreferences(AppContextHolder.CONFIG_NAME, Context.MODE_PRIVATE);
    }

    private void setAppKey(String key) {
        // Edits the package info that Robolectric hands out, so the manager finds this meta-data
        // when it reads the package.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info.applicationInfo.metaData == null) {
            info.applicationInfo.metaData = new Bundle();
        }
        // A null key removes the entry, which models an app without an app key.
        if (key == null) {
            info.applicationInfo.metaData.remove(AppContextHolder.META_APP_KEY);
        } else {
            info.applicationInfo.metaData.putString(AppContextHolder.META_APP_KEY, key);
        }
    }
}
