// Stand-in for OpenInstall's com.fm.openinstall.listener.AppInstallListener (SDK not on Maven Central).
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

/**
 * Receives the install parameters, or an error (then appData is null).
 */
public interface AppInstallListener {

    void onInstallFinish(AppData appData, Error error);
}
