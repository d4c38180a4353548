package com.ralrovo.wifimanager.appusages;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the system's usage events: per app over a range (foreground time, launches, last use and
 * the bytes of its uid), and one app's launches and exits for the timeline.
 */
public class DataManager {
    private static final DataManager INSTANCE = new DataManager();

    public static DataManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context) {
        return ConnectivityHelper.getInstance().isReady(context);
    }

    /**
     * Apps used in the range that duration (a SortEnum value) names, the day offset applying to the
     * iterating ranges; largest foreground time first.
     */
    public List<AppData> getApps(Context context, int offset, int duration) {
        long[] range = AppUtils.getTimeRange(SortEnum.getSortEnum(duration), offset);
        Map<String, AppData> apps = new HashMap<>();
        Map<String, Long> startedAt = new HashMap<>();
        UsageEvents events = usageStats(context).queryEvents(range[0], range[1]);
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            String pkg = event.getPackageName();
            int type = event.getEventType();
            if (type != UsageEvents.Event.MOVE_TO_FOREGROUND && type != UsageEvents.Event.MOVE_TO_BACKGROUND) {
                continue;
            }
            AppData data = apps.get(pkg);
            if (data == null) {
                data = new AppData();
                data.mPackageName = pkg;
                apps.put(pkg, data);
            }
            data.mEventTime = event.getTimeStamp();
            if (type == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                data.mCount++;
                startedAt.put(pkg, event.getTimeStamp());
            } else if (startedAt.containsKey(pkg)) {
                data.mUsageTime += event.getTimeStamp() - startedAt.remove(pkg);
            }
        }
        // an app still in front at the end of the range counts up to that end
        for (Map.Entry<String, Long> open : startedAt.entrySet()) {
            apps.get(open.getKey()).mUsageTime += range[1] - open.getValue();
        }
        PackageManager pm = context.getPackageManager();
        Map<Integer, long[]> bytes = new HashMap<>();
        addBytes(context, ConnectivityManager.TYPE_MOBILE, 0, range, bytes);
        addBytes(context, ConnectivityManager.TYPE_WIFI, 1, range, bytes);
        List<AppData> list = new ArrayList<>(apps.values());
        for (AppData data : list) {
            data.mName = AppUtils.parsePackageName(pm, data.mPackageName);
            data.mUsageForegroundTime = data.mUsageTime;
            long[] uidBytes = bytes.get(AppUtils.getAppUid(pm, data.mPackageName));
            if (uidBytes != null) {
                data.mMobile = uidBytes[0];
                data.mWifi = uidBytes[1];
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.mUsageTime, a.mUsageTime));
        return list;
    }

    /** The app's launches and exits in the range that duration names, oldest first. */
    public List<AppData> getTargetAppTimeline(Context context, String packageName, int duration) {
        long[] range = AppUtils.getTimeRange(SortEnum.getSortEnum(duration));
        List<AppData> list = new ArrayList<>();
        UsageEvents events = usageStats(context).queryEvents(range[0], range[1]);
        UsageEvents.Event event = new UsageEvents.Event();
        String name = AppUtils.parsePackageName(context.getPackageManager(), packageName);
        long startedAt = -1;
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            int type = event.getEventType();
            // an exit counts only after its launch, so that each launch and exit stay together
            if (!packageName.equals(event.getPackageName()) || !(type == UsageEvents.Event.MOVE_TO_FOREGROUND
                    || (type == UsageEvents.Event.MOVE_TO_BACKGROUND && startedAt >= 0))) {
                continue;
            }
            AppData data = new AppData();
            data.mName = name;
            data.mPackageName = packageName;
            data.mEventType = type;
            data.mEventTime = event.getTimeStamp();
            if (type == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                startedAt = data.mEventTime;
            } else {
                data.mUsageTime = data.mEventTime - startedAt;
                startedAt = -1;
            }
            list.add(data);
        }
        return list;
    }

    private static UsageStatsManager usageStats(Context context) {
        return (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
    }

    /** Adds each uid's received and sent bytes on one network type; where the system refuses, none. */
    private static void addBytes(Context context, int networkType, int slot, long[] range, Map<Integer, long[]> bytes) {
        try {
            NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
            NetworkStats stats = manager.querySummary(networkType, null, range[0], range[1]);
            NetworkStats.Bucket bucket = new NetworkStats.Bucket();
            while (stats.hasNextBucket()) {
                stats.getNextBucket(bucket);
                long[] uidBytes = bytes.get(bucket.getUid());
                if (uidBytes == null) {
                    uidBytes = new long[2];
                    bytes.put(bucket.getUid(), uidBytes);
                }
                uidBytes[slot] += bucket.getRxBytes() + bucket.getTxBytes();
            }
            stats.close();
        } catch (Exception e) {
            // no statistics service, or no access to other apps' statistics: no byte figures
        }
    }
}
