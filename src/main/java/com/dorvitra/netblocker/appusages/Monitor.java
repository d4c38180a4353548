package com.dorvitra.netblocker.appusages;

import android.content.Context;

import com.ralrovo.wifimanager.appusages.ConnectivityHelper;

/**
 * Usage access (the PACKAGE_USAGE_STATS app-op), which the user grants in the system settings:
 * the app's one check, ConnectivityHelper.
 */
public class Monitor {

    public static boolean hasUsagePermission(Context context) {
        return ConnectivityHelper.getInstance().isReady(context);
    }
}
