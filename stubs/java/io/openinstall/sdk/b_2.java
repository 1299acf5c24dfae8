// Stand-in for the OpenInstall SDK's internal install-data task io.openinstall.sdk.b (R8 name b_2; SDK not on Maven Central): parameters from a setting, no attribution service.
package io.openinstall.sdk;

import android.text.TextUtils;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeoutException;

import app.install.AppContextHolder;
import app.install.CheckState;
import app.install.InstallData;
import app.install.InstallManager;
import app.install.SdkContext;

/**
 * Gets the install data (session copy, stored data or a fetch), stores it and hands it to the
 * listener on the main thread.
 */
public class b_2 implements Runnable {

    public final SdkContext context;
    /** TRUE skips the session copy and reads the stored data again. */
    public final Boolean newIntent;
    /** Seconds to wait for the SDK's stored config. */
    public final int timeout;
    public final AppInstallListener listener;

    public b_2(SdkContext context, Boolean newIntent, int timeout, AppInstallListener listener) {
        this.context = context;
        this.newIntent = newIntent;
        this.timeout = timeout;
        this.listener = listener;
    }

    @Override
    public void run() {
        InstallData data = Boolean.TRUE.equals(newIntent) ? null : context.getCache().get();
        if (data == null) {
            try {
                context.getConfig().getPrefs(timeout);
            } catch (TimeoutException e) {
                deliver(null, new Error(Error.TIMEOUT, "config not loaded within " + timeout + " s"));
                return;
            }
            String key = AppContextHolder.getInstance().getConfigKey();
            CheckState before = TextUtils.isEmpty(key) ? null : context.getConfig().getCheckState(key);
            data = InstallManager.getInstance().fetchInstallData(new WeakReference<>(null));
            if (data == null) {
                deliver(null, new Error(Error.NOT_INIT, "no " + AppContextHolder.META_APP_KEY + " in the manifest"));
                return;
            }
            context.getDataStore().saveInstall(data);
            // A check ran only when the state called for one; CHECKED starts its time-to-live.
            if (before != null && before != CheckState.CHECKED) {
                context.getConfig().setCheckState(key, CheckState.CHECKED);
            }
            context.getCache().put(data);
        }
        deliver(data.toAppData(), null);
    }

    private void deliver(final AppData appData, final Error error) {
        context.getDispatcher().post(() -> listener.onInstallFinish(appData, error));
    }
}
