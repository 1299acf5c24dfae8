// Stand-in for the OpenInstall SDK facade com.fm.openinstall.OpenInstall (not on Maven Central): install parameters come from a setting, no attribution service.
package com.fm.openinstall;

import com.fm.openinstall.listener.AppInstallListener;

import app.install.InstallManager;

/**
 * Entry point of the install SDK; the work runs in app.install.
 */
public final class OpenInstall {

    /** Seconds getInstall waits for the SDK's stored config, as the SDK's default. */
    public static final int DEFAULT_TIMEOUT = 10;

    private OpenInstall() {
    }

    /**
     * Hands the install parameters to the listener on the main thread.
     */
    public static void getInstall(AppInstallListener listener) {
        InstallManager.getInstance().requestInstallData(false, DEFAULT_TIMEOUT, listener);
    }
}
