package com.ralrovo.wifimanager.application;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import androidx.core.content.ContextCompat;

import com.calldorado.Calldorado;
import com.ralrovo.wifimanager.appusages.BotMonitor;
import com.ralrovo.wifimanager.calldorado.AfterCallCustomView;
import com.ralrovo.wifimanager.calldorado.WicActionCustomView;
import com.ralrovo.wifimanager.netblocker.ApplicationEx;
import com.ralrovo.wifimanager.receiver.AppBroadcastReceiver;
import com.ralrovo.wifimanager.utils.UpdateUtils;

/**
 * The app's Application: holds the system WifiManager for the screens of this app and of the Wi-Fi
 * tools, which read it from their own MainApplication; hands the caller-ID SDK its after-call and
 * in-call views, gives the usage code its context, arms the update check and listens for removed
 * and replaced packages.
 */
public class MainApplication extends ApplicationEx {

    public static WifiManager wifiManager;

    @Override
    public void onCreate() {
        super.onCreate();
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        com.tools.wifi.application.MainApplication.wifiManager = wifiManager;
        Calldorado.setCustomViews(new AfterCallCustomView(this), new WicActionCustomView(this));
        BotMonitor.init(this);
        UpdateUtils.setUpdateAlarm(this, false);
        // package removed or replaced reach only receivers registered at run time (targets from API 26)
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        packages.addAction(Intent.ACTION_PACKAGE_ADDED);
        packages.addDataScheme("package");
        ContextCompat.registerReceiver(this, new AppBroadcastReceiver(), packages, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
