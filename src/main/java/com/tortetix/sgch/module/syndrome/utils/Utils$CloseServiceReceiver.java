/*
 * Stops the Service held in the public service field whenever a broadcast arrives, and ignores the
 * broadcast when no service has been assigned.
 */
package com.tortetix.sgch.module.syndrome.utils;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Utils$CloseServiceReceiver extends BroadcastReceiver {
    public Service service;

    @Override
    public void onReceive(Context context, Intent intent) {
        Service service = this.service;
        if (service == null) {
            return;
        }
        service.stopSelf();
    }
}
