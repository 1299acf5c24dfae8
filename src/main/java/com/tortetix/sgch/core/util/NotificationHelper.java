package com.tortetix.sgch.core.util;

import android.app.Application;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Process-wide notification helper; the application hands it its context once at start-up.
 */
public final class NotificationHelper {

    public static final NotificationHelper INSTANCE = new NotificationHelper();

    public Context context;
    public NotificationManagerCompat notificationManager;

    private NotificationHelper() {
    }

    /**
     * Keeps the application context and the notification manager, so later notifications do not
     * hold on to an activity.
     */
    public void initHelper(Application application) {
        this.context = application.getApplicationContext();
        this.notificationManager = NotificationManagerCompat.from(context);
    }
}
