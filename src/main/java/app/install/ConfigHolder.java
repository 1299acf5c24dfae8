package app.install;

import android.content.SharedPreferences;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The SDK's preferences, loaded in the background, and the check state kept in them per app key.
 */
public class ConfigHolder {

    /** A check older than this reads as EXPIRED. */
    public static final long CHECK_TTL_MILLIS = TimeUnit.DAYS.toMillis(1);

    private static final String KEY_STATE = "check_state_";
    private static final String KEY_TIME = "check_time_";

    public final Future<SharedPreferences> prefsFuture;

    @SuppressWarnings("unchecked")
    public ConfigHolder(Future prefsFuture) {
        this.prefsFuture = prefsFuture;
    }

    /**
     * Waits until the preferences are loaded.
     */
    public SharedPreferences getPrefs() {
        try {
            return prefsFuture.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while loading the SDK config", e);
        } catch (ExecutionException e) {
            throw new IllegalStateException("SDK config could not be loaded", e.getCause());
        }
    }

    /**
     * Waits at most timeout seconds for the preferences.
     */
    public SharedPreferences getPrefs(int timeoutSeconds) throws TimeoutException {
        try {
            return prefsFuture.get(timeoutSeconds, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("interrupted while loading the SDK config", e);
        } catch (ExecutionException e) {
            throw new IllegalStateException("SDK config could not be loaded", e.getCause());
        }
    }

    /**
     * The stored state for the key; a CHECKED state older than CHECK_TTL_MILLIS reads as EXPIRED.
     */
    public CheckState getCheckState(String key) {
        SharedPreferences prefs = getPrefs();
        String name = prefs.getString(KEY_STATE + key, null);
        if (name == null) {
            return CheckState.NOT_CHECKED;
        }
        CheckState state = CheckState.valueOf(name);
        long age = System.currentTimeMillis() - prefs.getLong(KEY_TIME + key, 0L);
        if (state == CheckState.CHECKED && age > CHECK_TTL_MILLIS) {
            return CheckState.EXPIRED;
        }
        return state;
    }

    public void setCheckState(String key, CheckState state) {
        getPrefs().edit()
                .putString(KEY_STATE + key, state.name())
                .putLong(KEY_TIME + key, System.currentTimeMillis())
                .apply();
    }
}
