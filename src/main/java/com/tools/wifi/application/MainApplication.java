/*
 * Caches the system WifiManager in a static field when the application starts; the field stays
 * null until onCreate has run.
 */
package com.tools.wifi.application;

import android.app.Application;
import android.net.wifi.WifiManager;

public class MainApplication extends Application {

    public static android.net.wifi.WifiManager wifiManager;

    @Override
    public void onCreate() {
        super.onCreate();
        wifiManager = (android.net.wifi.WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

    }

}
