package com.dorvitra.netblocker.netblocker;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

/**
 * Network and logging helpers of the blocker.
 */
public class Util {
    private static final String TAG = "NetGuard.Util";

    /** Whether the active network resolves names through Private DNS (API 28+). */
    public static boolean isPrivateDns(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
            return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        LinkProperties lp = (network == null ? null : cm.getLinkProperties(network));
        return lp != null && lp.isPrivateDnsActive();
    }

    /** Whether Data Saver restricts this app's background data (API 24+). */
    public static boolean dataSaving(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
    }

    public static void logExtras(Intent intent) {
        Bundle extras = (intent == null ? null : intent.getExtras());
        if (extras == null)
            return;
        for (String key : extras.keySet())
            Log.i(TAG, "Extra " + key + "=" + extras.get(key));
    }
}
