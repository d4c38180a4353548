package com.ralrovo.wifimanager.appusages;

/**
 * One app's usage over a range (name, package, foreground time, launches, last use, bytes), or one
 * usage event of an app's timeline (event type and time; for a background event mUsageTime is the
 * time since the foreground event before it).
 */
public class AppData {
    public String mName;
    public String mPackageName;
    public String mImage;
    public long mEventTime;
    public long mUsageTime;
    public long mUsageForegroundTime;
    public long mMobile;
    public long mWifi;
    public int mEventType;
    public int mCount;
    public boolean mCanOpen;

    public AppData copy() {
        AppData data = new AppData();
        data.mName = mName;
        data.mPackageName = mPackageName;
        data.mImage = mImage;
        data.mEventTime = mEventTime;
        data.mUsageTime = mUsageTime;
        data.mUsageForegroundTime = mUsageForegroundTime;
        data.mMobile = mMobile;
        data.mWifi = mWifi;
        data.mEventType = mEventType;
        data.mCount = mCount;
        data.mCanOpen = mCanOpen;
        return data;
    }
}
