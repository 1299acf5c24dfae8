// Stand-in for OpenInstall's com.fm.openinstall.listener.AppInstallAdapter (SDK not on Maven Central).
package com.fm.openinstall.listener;

import android.util.Log;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

/**
 * Calls onInstall with the parameters; an error is logged and onInstall is not called.
 */
public abstract class AppInstallAdapter implements AppInstallListener {

    @Override
    public void onInstallFinish(AppData appData, Error error) {
        if (error != null) {
            Log.w("OpenInstall", "getInstall: " + error.getErrorMsg());
            return;
        }
        onInstall(appData);
    }

    public abstract void onInstall(AppData appData);
}
