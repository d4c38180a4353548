package com.ralrovo.wifimanager.appusages;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/** Usage access, installed apps and usage events for the usage tests, on a clock at local noon. */
public final class UsageTestSupport {
    public static final long MINUTE = 60_000L;
    private static TimeZone saved;

    private UsageTestSupport() {
    }

    /** A time zone in which it is now about noon, so that "today" holds the last 12 hours. */
    public static void noon() {
        saved = TimeZone.getDefault();
        long dayMs = 24 * 60 * MINUTE;
        int offset = (int) (((12 * 60 * MINUTE - System.currentTimeMillis() % dayMs) % dayMs + dayMs + 12 * 60 * MINUTE) % dayMs - 12 * 60 * MINUTE);
        TimeZone.setDefault(new SimpleTimeZone(offset, "noon"));
    }

    public static void restore() {
        TimeZone.setDefault(saved);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void access(int mode) {
        AppOpsManager appOps = (AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(), mode);
    }

    public static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = "/data/app/" + pkg + "/base.apk";
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** The app in front from minutesAgo for the given minutes. */
    public static void used(String pkg, long minutesAgo, long minutes) {
        UsageStatsManager usm = (UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE);
        long start = System.currentTimeMillis() - minutesAgo * MINUTE;
        shadowOf(usm).addEvent(pkg, start, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(usm).addEvent(pkg, start + minutes * MINUTE, UsageEvents.Event.MOVE_TO_BACKGROUND);
    }

    /** Runs the main looper until the background tasks have handed their results over. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The alarm armed for the receiver, or null (the app arms others too). */
    public static ShadowAlarmManager.ScheduledAlarm alarm(Class<?> receiver) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }
}
