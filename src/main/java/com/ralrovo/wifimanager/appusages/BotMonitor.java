package com.ralrovo.wifimanager.appusages;

import android.content.Context;

/**
 * Keeps the application context for the usage code that is called without one; the Application
 * sets it at start.
 */
public class BotMonitor {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getMonitorContext() {
        return sContext;
    }
}
