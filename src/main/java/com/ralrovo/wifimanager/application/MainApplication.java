package com.ralrovo.wifimanager.application;

import android.net.wifi.WifiManager;

import com.calldorado.Calldorado;
import com.ralrovo.wifimanager.calldorado.AfterCallCustomView;
import com.ralrovo.wifimanager.calldorado.WicActionCustomView;
import com.ralrovo.wifimanager.netblocker.ApplicationEx;

/**
 * The app's Application: holds the system WifiManager for the screens of this app and of the Wi-Fi
 * tools, which read it from their own MainApplication; hands the caller-ID SDK its after-call and
 * in-call views.
 */
public class MainApplication extends ApplicationEx {

    public static WifiManager wifiManager;

    @Override
    public void onCreate() {
        super.onCreate();
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        com.tools.wifi.application.MainApplication.wifiManager = wifiManager;
        Calldorado.setCustomViews(new AfterCallCustomView(this), new WicActionCustomView(this));
    }
}
