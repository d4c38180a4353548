package com.android.vpnapp.utils;

import android.content.Context;

import com.ralrovo.wifimanager.utils.AppUtils;

/**
 * Network check of the VPN page, and the page keys that the in-app prompt tells apart.
 */
public class Utils {
    public static final String CONNECTED_DEVICE = "CONNECTED_DEVICE";
    public static final String WIFI_PASSWORD = "WIFI_PASSWORD";
    public static final String VPN_SERVER = "VPN_SERVER";
    public static final String INTERNET_BLOCKER = "INTERNET_BLOCKER";

    public static boolean checkInternetConnection(Context context) {
        return AppUtils.isNetworkConnected(context);
    }
}
