package app.install;

import util.LogUtils;

/**
 * Debug log of the install SDK. Off unless enabled is set; the lines go out through LogUtils.
 */
public abstract class DebugLog {

    private static final String TAG = "OpenInstall";

    /**
     * Callers test this before building a message, so nothing is logged while it is false.
     */
    public static boolean enabled;

    public static void debug(String message) {
        LogUtils.logChunkedWithTag(TAG, message);
    }
}
