package de.blinkt.openvpn.core;

import android.content.Context;

/**
 * Stand-in for the OpenVPN engine's profile store, which cannot be had here. The stand-in keeps
 * no profiles (each start is handed its config), so there is no connected profile to mark.
 */
public class ProfileManager {

    public static void setConntectedVpnProfileDisconnected(Context context) {
    }
}
