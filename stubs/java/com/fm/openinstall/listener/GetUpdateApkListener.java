// Stand-in for OpenInstall's com.fm.openinstall.listener.GetUpdateApkListener (SDK not on Maven Central).
package com.fm.openinstall.listener;

import java.io.File;

/**
 * Receives the app's APK file, or null when it cannot be had.
 */
public interface GetUpdateApkListener {

    void onGetFinish(File file);
}
