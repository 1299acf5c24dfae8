package app.install;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own package facts that go with a report.
 */
public class AppInfoProvider {

    private static AppInfoProvider instance;

    public final Context context;

    public AppInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * One provider per application context.
     */
    public static synchronized AppInfoProvider getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new AppInfoProvider(context);
        }
        return instance;
    }

    /**
     * The installed version name, or null when the package cannot be read.
     */
    public String getVersionName() {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
