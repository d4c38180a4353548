package com.ralrovo.wifimanager.appusages;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

/**
 * The one usage-access check of the app (DataManager.hasPermission and Monitor call it): whether
 * the user has let this app read usage statistics, and the way to the system screen that grants
 * it.
 */
public class ConnectivityHelper {
    private static final ConnectivityHelper INSTANCE = new ConnectivityHelper();

    public static ConnectivityHelper getInstance() {
        return INSTANCE;
    }

    public boolean isReady(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                : appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkCallingOrSelfPermission(android.Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public boolean isAvailable(Context context) {
        return isReady(context);
    }

    /** Opens the system usage-access screen; throws ActivityNotFoundException where there is none. */
    public void startMonitoring(Context context) {
        context.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
