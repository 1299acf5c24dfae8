/*
 * Lazily creates one shared manager that owns an SDK context and a report manager, then routes
 * each request through them. Wake-up, install-data and original-apk requests become tasks on the
 * context's work pool and return at once. Install reporting first resolves install data on the
 * caller's thread and then queues a task on the single-thread pool. Effect-point and register
 * calls go straight to the reporter. The constructor reads the application context from
 * AppContextHolder when getInstance first builds the manager.
 */
package app.install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.listener.GetUpdateApkListener;

import java.lang.ref.WeakReference;

import io.openinstall.sdk.b_2;
import io.openinstall.sdk.c_2;
import io.openinstall.sdk.d;

public class InstallManager {

    public final SdkContext context;
    public final ReportManager reporter;

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed manager, not a partly built one.
     */
    public volatile static InstallManager instance;

    public InstallManager() {
        Context appContext = AppContextHolder.getInstance().getContext();
        context = new SdkContext(appContext);
        reporter = new ReportManager(context);
    }

    public static InstallManager getInstance() {
        if (instance == null) {
            synchronized (InstallManager.class) {
                if (instance == null) {
                    instance = new InstallManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts from the parsed cache and fetches only when fetching is enabled and the cache is not
     * yet resolved. Even then it fetches only if the config's check state for the configured key
     * is not checked, expired or failed. In that case it fetches through device info with the
     * listener and returns that provider's install data. Otherwise it returns the parsed cache,
     * which may be null.
     */
    public final InstallData fetchInstallData(WeakReference listener) {
        final boolean enabled = AppContextHolder.getInstance().shouldFetchInstall();

        InstallData data = InstallData.parse(AppContextHolder.getInstance().getCachedInstall());
        boolean initial = true;
        // A cache whose code is nonzero, say 1, counts as resolved and blocks the fetch. A null
        // cache or code 0 keeps initial true.
        if (data != null && data.getCode() != 0) {
            initial = false;
        }

        if (enabled && initial) {
            long s = System.currentTimeMillis();

            CheckState state = context.getConfig().getCheckState(AppContextHolder.getInstance().getConfigKey());
            // Any other check state keeps the cached value as the result.
            if (state == CheckState.NOT_CHECKED || state == CheckState.EXPIRED || state == CheckState.FAILED) {
                context.getDeviceInfo().fetch(listener);
                data = context.getDeviceInfo().getInstallData();

                long e = System.currentTimeMillis();

            }
        }

        return data;
    }

    public void wakeUpFromIntent(Intent intent, final AppWakeUpListener listener) {
        // The intent must be non-null. Its data may be null, which takes the same path as
        // requestWakeUp.
        decodeWakeUp(intent.getData(), listener);
    }

    public final void decodeWakeUp(Uri uri, final AppWakeUpListener listener) {
        if (DebugLog.enabled) {
            DebugLog.debug("decodeWakeUp");
        }

        long s = System.currentTimeMillis();

        // Results can reach the listener only through this task. It is queued on the work pool,
        // which hands it to WorkRejectionHandler when that pool is saturated.
        c_2 task = new c_2(context, uri, listener);
        context.getWorkExecutor().execute(task);

        long e = System.currentTimeMillis();
    }

    public void requestWakeUp(final AppWakeUpListener listener) {
        decodeWakeUp(null, listener);
    }

    public void requestOriginalApk(GetUpdateApkListener listener) {
        if (DebugLog.enabled) {
            DebugLog.debug("getOriginalApk");
        }

        long s = System.currentTimeMillis();

        UpdateApkTask task = new UpdateApkTask(listener);
        context.getWorkExecutor().execute(task);

        long e = System.currentTimeMillis();
    }

    public void requestInstallData(Boolean newIntent, int timeout, AppInstallListener listener) {
        if (DebugLog.enabled) {
            DebugLog.debug("getInstallData");
        }

        long s = System.currentTimeMillis();

        // The newIntent flag and timeout go to the task unchanged, and the call returns without
        // waiting.
        b_2 task = new b_2(context, newIntent, timeout, listener);
        context.getWorkExecutor().execute(task);

        long e = System.currentTimeMillis();
    }

    public void reportEffectPoint(String pointId, long pointValue) {
        if (DebugLog.enabled) {
            DebugLog.debug("reportEffectPoint");
        }
        reporter.reportEffectPoint(pointId, pointValue);
    }

    public void reportInstall(final WeakReference listener, long retry) {
        // Runs synchronously, so the caller's thread may wait on the device info fetch before
        // anything is queued.
        InstallData data = fetchInstallData(listener);
        d task = new d(context, data);
        // The single-thread pool runs report tasks one at a time in submission order. Once ten are
        // waiting, a further one goes to SilentRejectionHandler, which does nothing with it.
        context.getSerialExecutor().submit(task);

        long e = System.currentTimeMillis();
    }

    public void reportRegister() {
        if (DebugLog.enabled) {
            DebugLog.debug("reportRegister");
        }
        reporter.reportRegister();
    }
}
