/*
 * Builds and holds the shared services for one SDK instance: config loaded asynchronously from
 * "FM_config", a data store, device and app info providers, session caches, a main-thread handler
 * and two thread pools. Callers reach every service through the getters. The single-thread pool
 * serializes work, while the larger pool runs requests in parallel.
 */
package app.install;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SdkContext {

    public final TaskDispatcher dispatcher;
    public final ConfigHolder config;
    public final SessionCache cache = new SessionCache();
    public final DataStore dataStore;
    public final SessionStore sessionStore = new SessionStore();
    public final DeviceInfoProvider deviceInfo;
    public final AppInfoProvider appInfo;

    public final Handler mainHandler;
    public final ThreadPoolExecutor serialExecutor;
    public final ThreadPoolExecutor workExecutor;

    public SdkContext(Context context) {
        ConfigLoader loader = new ConfigLoader();
        Future configFuture = loader.load(context.getApplicationContext(), "FM_config", null);

        // ConfigHolder receives the pending Future itself rather than a loaded result.
        this.config = new ConfigHolder(configFuture);
        // The dispatcher receives this before dataStore, the providers and the executors are
        // assigned, so those fields are still null while create runs.
        this.dispatcher = TaskDispatcher.create(this);
        this.dataStore = DataStore.getInstance(context.getApplicationContext(), config);
        this.deviceInfo = DeviceInfoProvider.getInstance(context.getApplicationContext());
        this.appInfo = AppInfoProvider.getInstance(context.getApplicationContext());

        mainHandler = new Handler(Looper.getMainLooper());
        // One thread and at most ten queued tasks, so an eleventh pending task goes to
        // SilentRejectionHandler. allowCoreThreadTimeOut lets that thread exit after 10 idle
        // seconds.
        serialExecutor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(10), new SerialThreadFactory(this), new SilentRejectionHandler(this));
        serialExecutor.allowCoreThreadTimeOut(true);

        // Five core threads grow toward ten only after the 30-slot queue fills. With ten running
        // and thirty waiting, the next task goes to WorkRejectionHandler. Idle threads, core ones
        // included, end after 60 seconds.
        workExecutor = new ThreadPoolExecutor(5, 10, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(30), new WorkThreadFactory(this), new WorkRejectionHandler(this));
        workExecutor.allowCoreThreadTimeOut(true);
    }

    public TaskDispatcher getDispatcher() {
        return dispatcher;
    }

    public ConfigHolder getConfig() {
        return config;
    }

    public SessionCache getCache() {
        return cache;
    }

    public DataStore getDataStore() {
        return dataStore;
    }

    public SessionStore getSessionStore() {
        return sessionStore;
    }

    public DeviceInfoProvider getDeviceInfo() {
        return deviceInfo;
    }

    public AppInfoProvider getAppInfo() {
        return appInfo;
    }

    public ThreadPoolExecutor getSerialExecutor() {
        return serialExecutor;
    }

    public ThreadPoolExecutor getWorkExecutor() {
        return workExecutor;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
}
