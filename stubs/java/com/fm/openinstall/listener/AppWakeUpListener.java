// Stand-in for OpenInstall's com.fm.openinstall.listener.AppWakeUpListener (SDK not on Maven Central).
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

/**
 * Receives the wake-up parameters, or an error (then appData is null).
 */
public interface AppWakeUpListener {

    void onWakeUpFinish(AppData appData, Error error);
}
