package com.ralrovo.wifimanager.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * Wi-Fi, network and memory helpers of the app's screens. The Wi-Fi tools' own AppUtils calls
 * these.
 */
public class AppUtils {

    /** An IPv4 address as WifiManager packs it (lowest byte first) in dotted form. */
    public static String formatIpAddress(int ip) {
        return String.format(Locale.US, "%d.%d.%d.%d",
                ip & 0xff, (ip >> 8) & 0xff, (ip >> 16) & 0xff, (ip >> 24) & 0xff);
    }

    /**
     * The URL to call for one of the code's server URLs: unchanged, unless the system property
     * "wifimanager.server" names another base (e.g. http://127.0.0.1:8080, the local server in
     * stubs/server), which then takes the place of the scheme, host and port.
     */
    public static String serverUrl(String url) {
        String base = System.getProperty("wifimanager.server");
        return base == null || base.isEmpty() ? url : url.replaceFirst("^[a-z]+://[^/]*", base);
    }

    /** The SSID of the Wi-Fi network the device is joined to, without quotes, or null. */
    public static String getCurrentSsid(Context context) {
        if (context == null) return null;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info == null || info.getNetworkId() == -1) return null;
        String ssid = info.getSSID();
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID)) return null;
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** The name of the mobile network operator, or an empty string. */
    public static String getOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /** The hardware address of the Wi-Fi interface, as "aa:bb:cc:dd:ee:ff", or "" when unknown. */
    public static String getMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    return formatMac(nif.getHardwareAddress());
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The hardware address of the interface that holds the given IPv4 address, else of Wi-Fi. */
    public static String getMacAddr(int ipAddress) {
        try {
            InetAddress wanted = InetAddress.getByName(formatIpAddress(ipAddress));
            NetworkInterface nif = NetworkInterface.getByInetAddress(wanted);
            if (nif != null && nif.getHardwareAddress() != null) {
                return formatMac(nif.getHardwareAddress());
            }
        } catch (Exception ignored) {
        }
        return getMacAddr();
    }

    private static String formatMac(byte[] mac) {
        if (mac == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : mac) {
            if (sb.length() > 0) sb.append(':');
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** The Wi-Fi channel of a frequency in MHz (2.4, 5 and 6 GHz bands), or -1. */
    public static int frequencyToChannel(int freq) {
        if (freq == 2484) return 14;
        if (freq >= 2412 && freq < 2484) return (freq - 2407) / 5;
        if (freq >= 5000 && freq <= 5895) return (freq - 5000) / 5;
        if (freq > 5950 && freq <= 7115) return (freq - 5950) / 5;
        return -1;
    }

    /** The security of a scanned network: "WEP", "WPA/WPA2", "EAP" or "OPEN". */
    public static String getSecurity(ScanResult result) {
        String caps = result.capabilities == null ? "" : result.capabilities;
        if (caps.contains("WEP")) return "WEP";
        if (caps.contains("PSK") || caps.contains("SAE")) return "WPA/WPA2";
        if (caps.contains("EAP")) return "EAP";
        return "OPEN";
    }

    /** True when location is on; else opens the location settings for a result with this code. */
    public static boolean onGPS(Activity activity, int requestCode, boolean openSettings) {
        if (activity == null) return false;
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            return true;
        }
        if (openSettings) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        }
        return false;
    }

    /** The live-speed notification service of the manifest. */
    private static Intent trafficStatusIntent(Context context) {
        return new Intent().setClassName(context, "com.ralrovo.wifimanager.services.TrafficStatusService");
    }

    public static void startTrafficStatusService(Context context) {
        Intent intent = trafficStatusIntent(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stopTrafficStatusService(Context context) {
        context.stopService(trafficStatusIntent(context));
    }

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info;
    }

    /** Free memory in bytes. */
    public static long getAvailableMemory(Context context) {
        return memoryInfo(context).availMem;
    }

    /** Used memory as a share of the total, 0 to 100. */
    public static int getRamPercent(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        if (info.totalMem <= 0) return 0;
        return (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }

    /** Used memory as text in MB or GB, for example "1.25 GB". */
    public static String getExactUsedRam(Context context) {
        ActivityManager.MemoryInfo info = memoryInfo(context);
        double usedMb = (info.totalMem - info.availMem) / (1024.0 * 1024.0);
        if (usedMb >= 1024) {
            return String.format(Locale.US, "%.2f GB", usedMb / 1024.0);
        }
        return String.format(Locale.US, "%.0f MB", usedMb);
    }
}
