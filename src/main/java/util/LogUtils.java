package util;

import android.util.Log;

/**
 * Log helpers. Android cuts a log line at about 4000 characters, so long texts go out in chunks.
 */
public final class LogUtils {

    private static final String TAG = "sgch";
    private static final int CHUNK = 3000;

    private LogUtils() {
    }

    public static void logChunked(String text) {
        logChunkedWithTag(TAG, text);
    }

    public static void logChunkedWithTag(String tag, String text) {
        String s = String.valueOf(text);
        for (int i = 0; i < s.length() || i == 0; i += CHUNK) {
            Log.d(tag, s.substring(i, Math.min(s.length(), i + CHUNK)));
        }
    }

    public static void e(String text) {
        error(TAG, text);
    }

    public static void error(String text) {
        error(TAG, text);
    }

    public static void error(String tag, String text) {
        Log.e(tag, String.valueOf(text));
    }
}
