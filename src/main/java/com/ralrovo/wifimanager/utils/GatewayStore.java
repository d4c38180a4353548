package com.ralrovo.wifimanager.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

/**
 * Holds the router (gateway) address of the current Wi-Fi connection, read from its DHCP lease;
 * null while no gateway is known.
 */
public class GatewayStore {

    private static GatewayStore instance;
    private final Context context;

    private GatewayStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GatewayStore getInstance(Context context) {
        if (instance == null) {
            instance = new GatewayStore(context);
        }
        return instance;
    }

    public String getGateway() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager == null ? null : wifiManager.getDhcpInfo();
        if (dhcpInfo == null || dhcpInfo.gateway == 0) {
            return null;
        }
        return AppUtils.formatIpAddress(dhcpInfo.gateway);
    }
}
