package com.dorvitra.netblocker.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The blocker page's settings, in the default shared preferences under the keys that the app's
 * com.ralrovo.wifimanager.utils.AppSharedPreferences uses for the same values (service switch,
 * blocked count).
 */
public class AppSharedPreferences {
    private static final String SERVICE_SWITCH = "set_service_switch";
    private static final String TOTAL_BLOCKED = "set_wifi_blocked";
    private static final String NEW_APP_SWITCH = "net_blocker_notice_accepted";
    private static final String INTERNET_BLOCK_LIMIT = "net_blocker_limit_count";

    private final SharedPreferences preferences;

    public AppSharedPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setServiceSwitch(boolean check) {
        preferences.edit().putBoolean(SERVICE_SWITCH, check).commit();
    }

    public boolean getServiceSwitch() {
        return preferences.getBoolean(SERVICE_SWITCH, false);
    }

    public void setTotalBlocked(int count) {
        preferences.edit().putInt(TOTAL_BLOCKED, count).commit();
    }

    public int getTotalBlocked() {
        return preferences.getInt(TOTAL_BLOCKED, 0);
    }

    public void setNewAppSwitch(boolean accepted) {
        preferences.edit().putBoolean(NEW_APP_SWITCH, accepted).commit();
    }

    public boolean getNewAppSwitch() {
        return preferences.getBoolean(NEW_APP_SWITCH, false);
    }

    /** How many apps a free user has blocked so far, counted against Slave.ETC_2. */
    public void setInternetBlockLimit(int count) {
        preferences.edit().putInt(INTERNET_BLOCK_LIMIT, count).commit();
    }

    public int getInternetBlockLimit() {
        return preferences.getInt(INTERNET_BLOCK_LIMIT, 0);
    }
}
