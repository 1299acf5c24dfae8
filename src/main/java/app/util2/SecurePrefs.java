package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept apart from the plain "USER_INFO" store, in their own private preferences
 * file, for the account data (tokens, phone, name, ids).
 */
public abstract class SecurePrefs {

    /** Name of the preferences file holding these values. */
    public static final String FILE_NAME = "SECURE_USER_INFO";

    public static void putString2(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The stored value, or defaultValue (which may be null) when the key was never written. */
    public static String getString2(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    /** Removes every value of this store. */
    public static void clear2(Context context) {
        prefs(context).edit().clear().apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
