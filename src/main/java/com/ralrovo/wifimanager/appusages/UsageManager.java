package com.ralrovo.wifimanager.appusages;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the last usage list that was loaded and its total time.
 */
public class UsageManager {
    private static final UsageManager INSTANCE = new UsageManager();
    private List<AppData> mAppUsageList = new ArrayList<>();
    private long mTotal;

    public static UsageManager getInstance() {
        return INSTANCE;
    }

    public void setAppUsageList(List<AppData> list, long total) {
        mAppUsageList = list;
        mTotal = total;
    }
}
