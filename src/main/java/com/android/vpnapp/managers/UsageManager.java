package com.android.vpnapp.managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Connection counters by key (such as "05-Mar-2024_connections" or "totalConnections").
 */
public class UsageManager {
    private final SharedPreferences prefs;

    public UsageManager(Context context) {
        prefs = context.getSharedPreferences("vpn_usage", Context.MODE_PRIVATE);
    }

    /** The stored count, 0 when the key was never set. */
    public long getUsage(String key) {
        return prefs.getLong(key, 0);
    }

    public void setUsage(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
