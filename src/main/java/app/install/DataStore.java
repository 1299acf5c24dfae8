package app.install;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the install data and the reports in the SDK's preferences. There is no attribution
 * service, so a report is recorded here instead of being sent.
 */
public class DataStore {

    public static final String KEY_INSTALL_REPORT_TIME = "install_report_time";
    public static final String KEY_INSTALL_REPORT_VERSION = "install_report_version";
    public static final String KEY_REGISTER_COUNT = "register_count";
    /** Prefix of the running total kept per effect point id. */
    public static final String KEY_EFFECT = "effect_";

    private static DataStore instance;

    public final Context context;
    public final ConfigHolder config;

    public DataStore(Context context, ConfigHolder config) {
        this.context = context;
        this.config = config;
    }

    /**
     * One store per config; a new config (a new SdkContext) gets a new store.
     */
    public static synchronized DataStore getInstance(Context context, ConfigHolder config) {
        if (instance == null || instance.config != config) {
            instance = new DataStore(context, config);
        }
        return instance;
    }

    public void saveInstall(InstallData data) {
        config.getPrefs().edit().putString(AppContextHolder.KEY_INSTALL, data.toJson()).apply();
    }

    public void recordInstallReport(InstallData data, String versionName) {
        config.getPrefs().edit()
                .putString(AppContextHolder.KEY_INSTALL, data.toJson())
                .putLong(KEY_INSTALL_REPORT_TIME, System.currentTimeMillis())
                .putString(KEY_INSTALL_REPORT_VERSION, versionName)
                .apply();
    }

    public synchronized void addEffectPoint(String pointId, long pointValue) {
        SharedPreferences prefs = config.getPrefs();
        long total = prefs.getLong(KEY_EFFECT + pointId, 0L) + pointValue;
        prefs.edit().putLong(KEY_EFFECT + pointId, total).apply();
    }

    public synchronized void recordRegister() {
        SharedPreferences prefs = config.getPrefs();
        prefs.edit().putInt(KEY_REGISTER_COUNT, prefs.getInt(KEY_REGISTER_COUNT, 0) + 1).apply();
    }
}
