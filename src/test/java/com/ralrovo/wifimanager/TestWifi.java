package com.ralrovo.wifimanager;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Sets the Wi-Fi connection that Robolectric's WifiManager reports to the app. */
public final class TestWifi {
    private TestWifi() {
    }

    public static WifiManager wifiManager() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    /** An IPv4 address packed the way WifiManager packs it, lowest byte first. */
    public static int packed(String ip) throws Exception {
        return ByteBuffer.wrap(InetAddress.getByName(ip).getAddress()).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    public static void connect(String ssid, String ip, String gateway, String dns, int linkSpeed) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(1);
        shadowOf(info).setLinkSpeed(linkSpeed);
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        shadowOf(wifiManager()).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = packed(ip);
        dhcp.gateway = packed(gateway);
        dhcp.dns1 = packed(dns);
        dhcp.netmask = packed("255.255.255.0");
        shadowOf(wifiManager()).setDhcpInfo(dhcp);
        wifiManager().setWifiEnabled(true);
    }
}
