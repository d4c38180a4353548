/*
 * On Android 8.0 (API 26) and later, registers three notification channels when the application
 * process starts, after the base application's own startup has run. Every channel gets a null
 * sound, so it is silent. "foreground" uses minimum importance, while "notify" and "access" use
 * default importance and ask to bypass Do Not Disturb. Notifications posted to these channels must
 * use these exact string ids.
 */
package com.ralrovo.wifimanager.netblocker;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.ralrovo.wifimanager.R;

import engine.app.EngineAppApplication;

public class ApplicationEx extends EngineAppApplication {
    private static final String TAG = "NetGuard.App";

    @Override
    public void onCreate() {
        super.onCreate();

        // Channels exist only from API 26, and the @TargetApi on the helper depends on this guard
        // being kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            createNotificationChannels();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannels() {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        NotificationChannel foreground = new NotificationChannel(
                "foreground", getString(R.string.channel_foreground),
                NotificationManager.IMPORTANCE_MIN);
        // Once a channel id exists on a device, the system keeps its sound and importance, so
        // changing these values does not alter channels that are already installed.
        foreground.setSound(null, Notification.AUDIO_ATTRIBUTES_DEFAULT);
        nm.createNotificationChannel(foreground);

        NotificationChannel notify = new NotificationChannel(
                "notify", getString(R.string.channel_notify),
                NotificationManager.IMPORTANCE_DEFAULT);
        notify.setSound(null, Notification.AUDIO_ATTRIBUTES_DEFAULT);
        notify.setBypassDnd(true);
        nm.createNotificationChannel(notify);

        NotificationChannel access = new NotificationChannel(
                "access", getString(R.string.channel_access),
                NotificationManager.IMPORTANCE_DEFAULT);
        access.setSound(null, Notification.AUDIO_ATTRIBUTES_DEFAULT);
        access.setBypassDnd(true);
        nm.createNotificationChannel(access);


    }
}
