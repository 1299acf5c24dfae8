package app.install;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Gives the SDK the application context, the app key from the manifest and the cached install
 * data. The app calls no init method, so the context is the one of the running process.
 */
public class AppContextHolder {

    /** Manifest meta-data holding the OpenInstall app key. */
    public static final String META_APP_KEY = "com.openinstall.APP_KEY";
    /** The preferences file that SdkContext loads; DataStore writes the install data there. */
    public static final String CONFIG_NAME = "FM_config";
    public static final String KEY_INSTALL = "install_data";

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    /**
     * The current process's Application, read each time so that it follows a new Application.
     */
    public Context getContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app == null) {
                throw new IllegalStateException("no application is running");
            }
            return (Context) app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("application context not available", e);
        }
    }

    /**
     * The app key from the manifest meta-data, or null when none is declared.
     */
    public String getConfigKey() {
        Context context = getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object key = meta == null ? null : meta.get(META_APP_KEY);
            return key == null ? null : String.valueOf(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Install data is fetched only for an app that declares its app key.
     */
    public boolean shouldFetchInstall() {
        return !TextUtils.isEmpty(getConfigKey());
    }

    /**
     * The install data JSON that DataStore saved, or null.
     */
    public String getCachedInstall() {
        return getContext().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE)
                .getString(KEY_INSTALL, null);
    }
}
