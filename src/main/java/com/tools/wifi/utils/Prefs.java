package com.tools.wifi.utils;

import android.content.Context;

import engine.app.fcm.GCMPreferences;

/**
 * The Wi-Fi tools' settings. The live-speed notification flag is the app's one flag, kept by
 * GCMPreferences, so the tools' setting and the app's setting read and write the same value.
 */
public class Prefs {
    private final GCMPreferences preferences;

    public Prefs(Context context) {
        preferences = new GCMPreferences(context);
    }

    public boolean getWifiEnable() {
        return preferences.getWifiEnable();
    }

    public void setWifiEnable(boolean enable) {
        preferences.setWifiEnable(enable);
    }
}
