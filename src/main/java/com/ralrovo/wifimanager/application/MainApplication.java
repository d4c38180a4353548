package com.ralrovo.wifimanager.application;

import android.net.wifi.WifiManager;

import com.ralrovo.wifimanager.appusages.BotMonitor;
import com.ralrovo.wifimanager.netblocker.ApplicationEx;

/**
 * The app's Application: holds the system WifiManager for the screens of this app and of the Wi-Fi
 * tools, which read it from their own MainApplication, and gives the usage code its context.
 */
public class MainApplication extends ApplicationEx {

    public static WifiManager wifiManager;

    @Override
    public void onCreate() {
        super.onCreate();
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        com.tools.wifi.application.MainApplication.wifiManager = wifiManager;
        BotMonitor.init(this);
    }
}
