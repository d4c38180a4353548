package com.ralrovo.wifimanager.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Reads the apps that are running now.
 */
public class SystemInfoUtil {

    private final Context context;

    public SystemInfoUtil(Context context) {
        this.context = context;
    }

    /**
     * One entry per package of the running processes, this app left out.
     */
    public ArrayList<AppUsage> getFilterRunningApps() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        LinkedHashSet<String> packages = new LinkedHashSet<>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pkgList == null) {
                    continue;
                }
                for (String pkg : process.pkgList) {
                    if (!pkg.equals(context.getPackageName())) {
                        packages.add(pkg);
                    }
                }
            }
        }
        ArrayList<AppUsage> apps = new ArrayList<>();
        for (String pkg : packages) {
            apps.add(new AppUsage(pkg));
        }
        return apps;
    }
}
