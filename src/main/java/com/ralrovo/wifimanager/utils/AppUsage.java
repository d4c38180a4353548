package com.ralrovo.wifimanager.utils;

/**
 * One running app, known by its package name.
 */
public class AppUsage {

    private final String appPackageName;

    public AppUsage(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }
}
