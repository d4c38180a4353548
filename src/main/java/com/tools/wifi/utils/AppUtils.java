package com.tools.wifi.utils;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.ScanResult;

/** The Wi-Fi tools' helpers: one implementation, in the app's utils.AppUtils. */
public class AppUtils {

    public static String formatIpAddress(int ip) {
        return com.ralrovo.wifimanager.utils.AppUtils.formatIpAddress(ip);
    }

    public static String getCurrentSsid(Context context) {
        return com.ralrovo.wifimanager.utils.AppUtils.getCurrentSsid(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return com.ralrovo.wifimanager.utils.AppUtils.isNetworkConnected(context);
    }

    public static String getOperatorName(Context context) {
        return com.ralrovo.wifimanager.utils.AppUtils.getOperatorName(context);
    }

    public static String getMacAddr(int ipAddress) {
        return com.ralrovo.wifimanager.utils.AppUtils.getMacAddr(ipAddress);
    }

    public static String getSecurity(ScanResult result) {
        return com.ralrovo.wifimanager.utils.AppUtils.getSecurity(result);
    }

    public static boolean onGPS(Activity activity) {
        return com.ralrovo.wifimanager.utils.AppUtils.onGPS(activity, 0, true);
    }

    public static void startTrafficStatusService(Context context) {
        com.ralrovo.wifimanager.utils.AppUtils.startTrafficStatusService(context);
    }

    public static void stopTrafficStatusService(Context context) {
        com.ralrovo.wifimanager.utils.AppUtils.stopTrafficStatusService(context);
    }
}
