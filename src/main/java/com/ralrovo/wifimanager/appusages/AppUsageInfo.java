package com.ralrovo.wifimanager.appusages;

/**
 * One app of today's usage list, as the update notice picks among them.
 */
public class AppUsageInfo {
    public String packageName;
}
