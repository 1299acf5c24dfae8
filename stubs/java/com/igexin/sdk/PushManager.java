// Stand-in for the Getui push SDK's com.igexin.sdk.PushManager (not served here).
package com.igexin.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Push entry point. There is no push service: the client id comes from the setting
 * -Dsgch.getui.cid=… and a pushed message from {@link #deliverMessage}, both handed, on a worker
 * thread as the SDK does, to the app's GTIntentService subclass that the manifest declares.
 * Notification checks go to Android's notification manager and the badge number is stored in
 * preferences.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private static final String PREFS = "getui_push";
    private static final String KEY_BADGE = "badge_num";

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** The setting that holds the client id this device gets on registering. */
    public static final String CLIENT_ID_PROPERTY = "sgch.getui.cid";

    /**
     * Registers this device: the app's service receives the client id of the setting, when one is
     * set (without it the device never gets one, as when Getui can't be reached).
     */
    public void initialize(Context context) {
        String clientId = System.getProperty(CLIENT_ID_PROPERTY, "");
        if (!clientId.isEmpty()) {
            call(context, (service, app) -> service.onReceiveClientId(app, clientId));
        }
    }

    /**
     * What Getui's server does when a message is pushed to this client: the app's service receives
     * it.
     */
    public void deliverMessage(Context context) {
        call(context, (service, app) -> service.onReceiveMessageData(app, new GTTransmitMessage()));
    }

    private interface Callback {
        void run(GTIntentService service, Context app);
    }

    /** Calls the app's declared GTIntentService subclass on a worker thread, if it declares one. */
    private static void call(Context context, Callback callback) {
        Context app = context.getApplicationContext();
        try {
            ServiceInfo[] services = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
                Class<?> type = Class.forName(info.name);
                if (GTIntentService.class.isAssignableFrom(type)) {
                    GTIntentService service = (GTIntentService) type.getDeclaredConstructor().newInstance();
                    new Thread(() -> callback.run(service, app), "getui-callback").start();
                    return;
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("the push service can't be created", e);
        }
    }

    public boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the system notification settings of this app.
     */
    public void openNotification(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Stores the launcher badge number.
     */
    public void setBadgeNum(Context context, int badgeNum) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt(KEY_BADGE, badgeNum).apply();
    }
}
