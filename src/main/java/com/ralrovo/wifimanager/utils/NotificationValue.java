package com.ralrovo.wifimanager.utils;

import android.content.Context;

/**
 * Timing of the phone-usage reminder.
 */
public class NotificationValue {

    /** Delay of the next usage check: the user's target, in hours, as milliseconds. */
    public static long appUsesTimeForAlarm(Context context) {
        return new AppSharedPreferences(context).getPhoneUsageTimer() * 60 * 60 * 1000L;
    }
}
