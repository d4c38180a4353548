package com.ralrovo.wifimanager.prefs;

import android.content.Context;

import com.ralrovo.wifimanager.utils.AppSharedPreferences;

import java.util.ArrayList;

/**
 * The update check's settings and state, kept under the AppSharedPreferences keys that the update
 * screens read and the settings screen writes.
 */
public class NotificationPrefs {
    private final AppSharedPreferences preferences;

    public NotificationPrefs(Context context) {
        preferences = new AppSharedPreferences(context);
    }

    /** The check is switched on and its interval has passed since the last notice. */
    public boolean isUpdateCheckEnabled() {
        return preferences.isKeyChecked()
                && System.currentTimeMillis() - preferences.getLastNotificationTime() >= preferences.getServiceTime();
    }

    public boolean isNotificationEnabled() {
        return preferences.isKeyChecked();
    }

    public boolean isSingleAppNotificationEnabled() {
        return preferences.isKeyChecked();
    }

    public void saveUpdatePackages(ArrayList<String> packages) {
        preferences.setUpdateApps(packages);
    }

    public void saveVariesPackages(ArrayList<String> packages) {
        preferences.setVariesApps(packages);
    }

    public int getNotificationCount() {
        return preferences.getLastNotifyPos();
    }

    public void setNotificationCount(int count) {
        preferences.setLastNotifyPos(count);
    }

    public void setLastNotificationTime(long time) {
        preferences.setLastNotificationTime(time);
    }
}
