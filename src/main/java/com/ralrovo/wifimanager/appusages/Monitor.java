package com.ralrovo.wifimanager.appusages;

/**
 * Usage-access check for callers without a context: ConnectivityHelper's check on the application
 * context that BotMonitor keeps.
 */
public class Monitor {
    public static boolean hasUsagePermission() {
        return ConnectivityHelper.getInstance().isReady(BotMonitor.getMonitorContext());
    }
}
