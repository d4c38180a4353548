/*
 * Collects analytics event names grouped by screen, such as splash, menu, dashboard, home and
 * details. Each constant's string value is identical to its identifier. applyFirebaseAnalytics
 * builds a new Bundle holding the given event name as both key and value. The Bundle exists only
 * as a local variable inside that method.
 */
package com.tools.wifi.firebase;

import android.content.Context;
import android.os.Bundle;

public class FirebaseUtils {

    // splash screen
    public static final String AN_FIRBASE_SPLASH = "AN_FIRBASE_SPLASH";
    public static final String AN_FIRBASE_SPLASH_BTN = "AN_FIRBASE_SPLASH_BTN";

    //Menu option
    public static final String AN_FIRBASE_MENU_TUTORIAL = "AN_FIRBASE_MENU_TUTORIAL";
    public static final String AN_FIRBASE_MENU_RATE_APP = "AN_FIRBASE_MENU_RATE_APP";
    public static final String AN_FIRBASE_MENU_MORE_APP = "AN_FIRBASE_MENU_MORE_APP";
    public static final String AN_FIRBASE_MENU_FEEDBACK = "AN_FIRBASE_MENU_FEEDBACK";
    public static final String AN_FIRBASE_MENU_ABOUT_US = "AN_FIRBASE_MENU_ABOUT_US";
    public static final String AN_FIRBASE_MENU_PRO = "AN_FIRBASE_MENU_PRO";
    public static final String AN_FIRBASE_MENU_SETTING = "AN_FIRBASE_MENU_SETTING";
    public static final String AN_FIRBASE_MENU_SHARE_APP = "AN_FIRBASE_MENU_SHARE_APP";


    /**
     * Event names for dashboard and home-screen entries, including the RAM optimizer, net blocker,
     * tethering, IP settings and the home Wi-Fi tools.
     */
    public static final String AN_FIRBASE_DASHBOARD_GAMEZOP = "AN_FIRBASE_DASHBOARD_GAMEZOP";
    public static final String AN_FIREBASE_RAM_OPTIMIZER_BTN = "AN_FIREBASE_RAM_OPTIMIZER_BTN";
    public static final String AN_FIREBASE_NET_BLOCKER_ = "AN_FIREBASE_NET_BLOCKER_";
    public static final String AN_FIREBASE_KEY_TETHER_HOSTSPOT = "AN_FIREBASE_KEY_TETHER_HOSTSPOT";
    public static final String AN_FIREBASE_KEY_IP_SETTING = "AN_FIREBASE_KEY_IP_SETTING";
    public static final String AN_FIREBASE_HOME_WIFI_LIST = "AN_FIREBASE_HOME_WIFI_LIST";
    public static final String AN_FIREBASE_HOME_WIFI_PASSWORD = "AN_FIREBASE_HOME_WIFI_PASSWORD";
    public static final String AN_FIREBASE_HOME_WIFI_SIGNAL = "AN_FIREBASE_HOME_WIFI_SIGNAL";
    public static final String AN_FIREBASE_HOME_WIFI_CONNECTED_DEVICE = "AN_FIREBASE_HOME_WIFI_CONNECTED_DEVICE";


    /**
     * Event names for the details page and its launch, update and uninstall buttons, plus the pro
     * page and the app-usage notification.
     */
    public static final String AN_FIRBASE_DETAILS_LAUNCH_BUTTON = "AN_FIRBASE_DETAILS_LAUNCH_BUTTON";
    public static final String AN_FIRBASE_DETAILS_UPDATE_BUTTON = "AN_FIRBASE_DETAILS_UPDATE_BUTTON";
    public static final String AN_FIRBASE_DASHBOARD_PRO_PAGE = "AN_FIRBASE_DASHBOARD_PRO_PAGE";
    public static final String AN_FIRBASE_APPUSES_NOTIFICATION = "AN_FIRBASE_APPUSES_NOTIFICATION";
    public static final String AN_FIRBASE_DETAILS_PAGE = "AN_FIRBASE_DETAILS_PAGE";
    public static final String AN_FIRBASE_DETAILS_UNINSTALL_BUTTON = "AN_FIRBASE_DETAILS_UNINSTALL_BUTTON";

    public static void applyFirebaseAnalytics(Context applicationContext, String eventName) {
        Bundle bundle = new Bundle();
        // The key and the value are the same string; for example, AN_FIRBASE_SPLASH maps
        // "AN_FIRBASE_SPLASH" to "AN_FIRBASE_SPLASH".
        bundle.putString(eventName, eventName);
    }
}
