/*
 * Holds shared keys and request codes, and arms the two alarms that wake the app's receivers.
 * setAppUsesAlarm schedules a single exact wake-up for AppUsesAlarmReceiver and replaces any
 * earlier one. setUpdateAlarm schedules a repeating, inexact wake-up for MyAlarmReceiver, with a
 * period taken from AppSharedPreferences.
 */
package com.ralrovo.wifimanager.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ralrovo.wifimanager.receiver.AppUsesAlarmReceiver;
import com.ralrovo.wifimanager.receiver.MyAlarmReceiver;

public class UpdateUtils {
    public static final String KEY_DATA = "_data";
    public static final String KEY_NOTIFICATION = "_key_notification";
    public static final String KEY_SYSTEM_APP = "System_Apps";
    public static final String KEY_DOWNLOAD_APP = "Downloaded_Apps";
    public static final String KEY_UPDATE_FOUND = "Update_Found";
    public static final String KEY_UPDATE_TENTAIVE = "Tenative_Update";
    public static final String KEY_UPDATE_FIX = "Fix_Update";
    static final String INAPP_Text = "inapps";

    public static final int REQUEST_CODE_ONE = 73;
    public static final int REQUEST_DOWNLOAD_DETAILS = 74;
    public static final int REQUEST_UNINSTALL_PACKAGE = 75;
    public static final int REQUEST_UPDATE_PACKAGE = 76;

    public static void setAppUsesAlarm(Context context) {
        Intent intent = new Intent(context, AppUsesAlarmReceiver.class);

        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is given
        // there; older versions get FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            // The same receiver intent and request code 0 yield the same PendingIntent, so
            // cancelling first drops any alarm set by an earlier call before the new one is set.
            alarmManager.cancel(pendingIntent);
            // Fires once, exactly and even in Doze idle, at now plus the delay from
            // NotificationValue in milliseconds; for example, a delay of 900000 fires fifteen
            // minutes later.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (NotificationValue.appUsesTimeForAlarm(context)), pendingIntent);
        }
    }

    /**
     * Arms the update check (MyAlarmReceiver) to repeat at the interval that the settings screen
     * stores; unless replace, an alarm already armed stays as it is.
     */
    public static void setUpdateAlarm(Context context, boolean replace) {
        Intent intent = new Intent(context, MyAlarmReceiver.class);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so a non-null result
        // means an alarm for MyAlarmReceiver is already armed.
        if (!replace && PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null) {
            return;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long interval = new AppSharedPreferences(context).getServiceTime();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // The first run comes one interval from now and later runs repeat about every
            // interval; for example, a stored 3600000 ms gives roughly hourly checks, which the
            // system may batch or shift.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, pendingIntent);
        }
    }
}
