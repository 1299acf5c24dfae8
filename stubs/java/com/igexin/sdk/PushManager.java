// Stand-in for the Getui push SDK's com.igexin.sdk.PushManager (not served here).
package com.igexin.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Push entry point. There is no push service, so initialize starts nothing; notification checks
 * go to Android's notification manager and the badge number is stored in preferences.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private static final String PREFS = "getui_push";
    private static final String KEY_BADGE = "badge_num";

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Would start the push service; there is none to start here.
     */
    public void initialize(Context context) {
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
