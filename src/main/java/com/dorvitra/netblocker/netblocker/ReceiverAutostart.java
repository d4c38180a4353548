package com.dorvitra.netblocker.netblocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * After boot, starts the blocker again when it was on.
 */
public class ReceiverAutostart extends BroadcastReceiver {
    private static final String TAG = "NetGuard.Receiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "Received " + intent);
        Util.logExtras(intent);
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                && PreferenceManager.getDefaultSharedPreferences(context).getBoolean("enabled", false))
            ServiceSinkhole.start("receiver", context);
    }

    /** Marks the blocker's settings as set up, on the page's first start. */
    public static void upgrade(boolean initialized, Context context) {
        if (!initialized) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            prefs.edit().putBoolean("initialized", true).apply();
        }
    }
}
