/*
 * Runs a started, unbound service that puts itself in the foreground with an ongoing notification,
 * whose text says it is collecting location for road and companion information. Callers use the
 * static start and stop, which check the static running flag. onStartCommand sets the flag and
 * onDestroy clears it, so start does nothing while an instance has received a command, and stop
 * does nothing before one has. onCreate builds the notification and calls startForeground, passing
 * the location type on Android 10 and later. If startForeground throws, the service stops itself.
 * buildNotification registers the channel, when SdkVersionUtils.isO() holds, before the builder
 * uses that channel's id.
 */
package com.tortetix.sgch.module.syndrome.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.luck.picture.lib.utils.SdkVersionUtils;
import com.tortetix.sgch.R;

import util.LogUtils;

public class ForegroundService extends Service {
    /**
     * 通知渠道
     */
    public static final String CHANNEL_ID = "com.luck.picture.lib." + ForegroundService.class.getName();
    /**
     * Static, so it is shared by every caller in the process and resets to false when the process
     * restarts. It turns true only once onStartCommand runs, so start calls made before then still
     * send an intent.
     */
    public static boolean running;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means binding gives no interface; the service lives only through start
        // and stop.
        return null;
    }

    /**
     * 启动前台服务
     */
    public static void start(Context context) {
        try {
            if (!running) {
                Intent service = new Intent(context, ForegroundService.class);
                // A service launched with startForegroundService must call startForeground
                // promptly, which onCreate does on creation.
                if (SdkVersionUtils.isO()) {
                    context.startForegroundService(service);
                } else {
                    context.startService(service);
                }
            }
        } catch (Exception e) {
            // Exceptions, such as the platform refusing a start from the background, are only
            // logged. The caller gets no sign that the start failed.
            LogUtils.logChunked(e.toString());
        }

    }

    /**
     * 停止前台服务
     */
    public static void stop(Context context) {
        try {
            if (running) {
                Intent service = new Intent(context, ForegroundService.class);
                context.stopService(service);
            }
        } catch (Exception e) {
            LogUtils.logChunked(e.toString());
        }

    }

    /**
     * 设置通知内容
     */
    public final Notification buildNotification() {
        // importance is HIGH when SdkVersionUtils.isMaxN() is true and NONE otherwise. The value
        // is used only inside the isO branch, where the channel is created.
        int importance = SdkVersionUtils.isMaxN() ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_NONE;
        if (SdkVersionUtils.isO()) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "信息播报服务", importance);
            notificationChannel.setLightColor(Color.BLUE);
            // 请求Notification.DO_NOT_DISTURB
            notificationChannel.canBypassDnd();
            notificationChannel.setBypassDnd(true);
            // 解释：设置系统通知的时候存在锁屏选项("隐藏敏感或私人信息"/"显示所有通知内容"/"不显示任何通知")
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel with an id that already exists does not reset its importance.
            // Changing these settings later does not reach a channel already registered on the
            // device.
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The builder takes CHANNEL_ID in every case. Where no channel was created, older
        // platforms ignore the id.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_launcher);//设置图标
        builder.setContentTitle(getAppName());//设置标题
        builder.setContentText("信息播报服务运行中，正在获取位置信息用于路况及伴随式服务");//设置内容
        // Ongoing keeps the notification from being swiped away while the service is in the
        // foreground.
        builder.setOngoing(true);
        return builder.build();
    }


    /**
     * 获取应用名称
     */
    public final String getAppName() {
        // Starts empty, so a failed package lookup gives an empty notification title instead of an
        // exception.
        String appName = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appName = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
        } catch (Exception e) {
            LogUtils.logChunked(e.toString());
        }
        return appName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Notification notification = buildNotification();
        try {
            // Every instance uses notification id 1, so a new foreground start replaces the
            // existing notification rather than adding a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 仅声明 location 类型
                startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            } else {
                startForeground(1, notification);
            }
        } catch (Exception e) {
            // 无法进入前台时停止服务
            LogUtils.logChunked("ForegroundService startForeground failed: " + e);
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The flag is set here rather than in onCreate, so it reflects that a start command
        // arrived even if the service stopped itself in onCreate.
        running = true;
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        running = false;
        // Passing true removes the notification together with the foreground state.
        stopForeground(true);//移除前台进程
        super.onDestroy();
    }

}
