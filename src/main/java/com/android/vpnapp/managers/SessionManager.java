package com.android.vpnapp.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.vpnapp.models.Server;
import com.google.gson.Gson;

/**
 * Keeps the chosen VPN server, as JSON in the app's preferences.
 */
public class SessionManager {
    private static final String PREFS = "vpn_session";
    private static final String KEY_SERVER = "server";
    private final SharedPreferences prefs;

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void saveServer(Server server) {
        prefs.edit().putString(KEY_SERVER, new Gson().toJson(server)).apply();
    }

    /** The saved server, or null when none has been saved yet. */
    public Server getServer() {
        String json = prefs.getString(KEY_SERVER, null);
        return json == null ? null : new Gson().fromJson(json, Server.class);
    }
}
