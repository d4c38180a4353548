package com.ralrovo.wifimanager.model;

/**
 * An installed app as the update lists show it; AppSharedPreferences stores lists of them as JSON.
 * The list screens add the members they call.
 */
public class AppDetail {
}
