/*
 * Static helpers for the usage screens: they turn millisecond durations and byte counts into short
 * text, query PackageManager for icons, labels, uids, system flags and install state, and build
 * {startMillis, endMillis} ranges for reporting periods. getTimeRange picks a range builder by
 * SortEnum value, and the iterate builders need a day offset as the first extra argument. The
 * class also holds int codes for periods, positions and permission requests, checks and requests
 * the phone-state permission, and builds intents that restart SplashActivity with a deeplink
 * extra.
 */
package com.ralrovo.wifimanager.appusages;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.core.app.ActivityCompat;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.activities.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Utils class
 */

public class AppUtils {


    public static final int SORT_DEFAULT = 0;

    /**
     * Milliseconds in 24 hours; it is used both to step back into yesterday and as the length of a
     * one-day range.
     */
    private static final long A_DAY = 86400000;

    /**
     * Integer period codes; getTimeRange switches on SortEnum, not on these ints.
     */
    public static final int TODAY = 0;

    public static final int YESTERDAY = 1;

    public static final int WEEKLY = 2;

    public static final int MONTHLY = 3;

    public static final int CUSTOM = 4;

    public static final int ITERATE_WEEKLY = 5;

    public static final int ITERATE_MONTHLY = 6;

    public static final int CUSTOM_DATE = 7;

    /**
     * Truncates to whole seconds and uses the largest unit needed, e.g. 3,725,000 ms is 3725 s,
     * 3725/3600 = 1 h, (3725 % 3600)/60 = 2 m, 5 s left, giving "1h 2m 5s"; 59,999 ms gives "59s".
     */
    public static String formatMilliSeconds(long ms) {
        long totalSecs = ms / 1000;
        if (totalSecs < 60) {
            return String.format("%ss", totalSecs);
        } else if (totalSecs < 3600) {
            long minute = (totalSecs / 60);
            long sec = totalSecs % 60;
            return String.format("%sm %ss", minute, sec);
        } else {
            Long hour = (totalSecs / 3600);
            long minute = ((totalSecs % 3600) / 60);
            long sec = totalSecs % 3600 % 60;
            return String.format("%sh %sm %ss", hour, minute, sec);
        }

    }

    /**
     * Matches formatMilliSeconds below one hour; from one hour up the seconds are passed but the
     * pattern has no slot for them, so 3,725,000 ms gives "1h 2m".
     */
    public static String formatMinutes(long ms) {
        long totalSecs = ms / 1000;
        if (totalSecs < 60) {
            return String.format("%ss", totalSecs);
        } else if (totalSecs < 3600) {
            long minute = (totalSecs / 60);
            long sec = totalSecs % 60;
            return String.format("%sm %ss", minute, sec);
        } else {
            Long hour = (totalSecs / 3600);
            long minute = ((totalSecs % 3600) / 60);
            long sec = totalSecs % 3600 % 60;
            return String.format("%sh %sm", hour, minute, sec);
        }
    }

    /**
     * Return time value in hours
     */
    public static float getAbsoluteTimeinHours(long timeinmiili) {

        // Each integer division truncates, so the float holds whole hours only, e.g. 5,399,000 ms
        // is 5399 s, 89 min, 1 h, returned as 1.0.
        long sec = timeinmiili / 1000;
        long min = sec / 60;
        long hours = min / 60;
        return hours;
    }

    /**
     * Values under 1024, negatives included, print as plain bytes; otherwise exp is the floor of
     * log base 1024 and picks both the prefix letter at exp-1 and the divisor, e.g. 1,572,864
     * gives exp 2, letter M, 1572864/1048576 = 1.5, printed "1.5 MB" with the default locale's
     * decimal mark.
     */
    public static String humanReadableByteCount(long value) {
        String unit = "B";
        if (value < 1024) {
            return value + " " + unit;
        } else {
            int exp = (int) (Math.log(value) / Math.log(1024));
            unit = "" + ("KMGTPE").charAt(exp - 1);
            return String.format(Locale.getDefault(), "%.1f %sB", value / Math.pow(1024, exp), unit);
        }
    }

    /**
     * A package that is not found yields this app's own launcher icon instead of an exception.
     */
    public static Drawable getPackageIcon(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        Drawable d;
        try {
            d = manager.getApplicationIcon(packageName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            d = context.getResources().getDrawable(R.mipmap.ic_launcher);

        }
        return d;
    }

    public static boolean openable(PackageManager packageManager, String packageName) {
        return packageManager.getLaunchIntentForPackage(packageName) != null;
    }

    /**
     * Returns the app's label when the package is found, otherwise the package name unchanged.
     */
    public static String parsePackageName(PackageManager manager, String packageName) {

        String name = packageName;
        ApplicationInfo info = null;

        try {
            info = manager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException ignored) {

        }

        if (info != null) {
            name = manager.getApplicationLabel(info).toString();
        }
        return name;
    }

    /**
     * Returns 0 when the package is not found.
     */
    public static int getAppUid(PackageManager manager, String packageName) {
        int uid = 0;
        PackageManager packageManager = manager;
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            uid = info.uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return uid;
    }

    /**
     * True for preinstalled apps and for updates of preinstalled apps; a package that is not found
     * gives false.
     */
    public static boolean isSystemApp(PackageManager manager, String packageName) {

        boolean systemApp = false;

        try {
            ApplicationInfo info = manager.getApplicationInfo(packageName, 0);
            if (info != null) {
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    systemApp = true;
                } else if ((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                    systemApp = true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return systemApp;
    }

    /**
     * A lookup that does not throw counts as installed; a not-found package leaves info null and
     * gives false.
     */
    public static boolean isInstalled(PackageManager manager, String packageName) {

        ApplicationInfo info = null;
        try {
            info = manager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return info != null;
    }

    /**
     * THIS_WEEK maps to the rolling last seven days and MONTH to the rolling last thirty, not to
     * calendar periods; any value without a case falls back to today.
     */
    public static long[] getTimeRange(SortEnum timeRange, Integer... customizeParams) {

        long[] range;
        switch (timeRange) {

            case TODAY:
                range = getTodayRange();
                break;
            case YESTERDAY:
                range = getYesterday();
                break;
            case THIS_WEEK:
                range = getLastSevenDays();
                break;
            case MONTH:
                range = getLastThiryDays();
                break;
            case THIS_YEAR:
                range = getThisYear();
                break;
            // Both iterate cases call the same builder, so only the caller's offset in
            // customizeParams[0] decides which past day is returned, and that argument must be
            // supplied.
            case ITERATE_WEEKLY:
                range = iterateForWeeklyOrMonthly(customizeParams[0]);
                break;

            case ITERATE_MONTHLY:
                range = iterateForWeeklyOrMonthly(customizeParams[0]);
                break;

            default:
                range = getTodayRange();

        }

        return range;

    }

    /**
     * Runs from local midnight today to the current instant.
     */
    private static long[] getTodayRange() {

        long end = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long start = calendar.getTimeInMillis();

        return new long[]{start, end};
    }

    /**
     * Local midnight at the start of the day that was 24 hours ago, as a single timestamp.
     */
    public static long getYesterdayTimestamp() {

        long end =  System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(end - A_DAY);
        calendar.set(Calendar.HOUR_OF_DAY, 00);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long start = calendar.getTimeInMillis();

        return start;
    }

    private static long[] getYesterday() {

        long end = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(end - A_DAY);
        calendar.set(Calendar.HOUR_OF_DAY, 00);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long start = calendar.getTimeInMillis();

        // The end is the following midnight, capped at now so the range never runs into the
        // future.
        end = (start + A_DAY) > end ? end : start + A_DAY;

        return new long[]{start, end};
    }

    /**
     * Covers the single day starting at Monday midnight of the current calendar week, capped at
     * the current instant.
     */
    private static long[] getThisWeek() {

        long end = System.currentTimeMillis();


        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.set(Calendar.HOUR_OF_DAY, 00);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long startTime = calendar.getTimeInMillis();
        long intervalTime = startTime + A_DAY;
        long endTime = intervalTime > end ? end : intervalTime;

        return new long[]{startTime, endTime};
    }

    /**
     * The start keeps the current time of day six days back rather than midnight, so the span is
     * exactly six days plus today so far, touching seven calendar dates.
     */
    private static long[] getLastSevenDays() {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -6);

        return new long[]{calendar.getTimeInMillis(), System.currentTimeMillis()};
    }

    /**
     * The start is 29 days back at the current time of day, touching thirty calendar dates; the
     * formatted date is only printed.
     */
    private static long[] getLastThiryDays() {

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -29);

        SimpleDateFormat timeFormat = new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
        String date = timeFormat.format(calendar.getTime());

        System.out.println("this is the last "+date);

        return new long[]{calendar.getTimeInMillis(), System.currentTimeMillis()};
    }

    /**
     * Runs from midnight on the first of January of the current year to now; setting YEAR to the
     * current year leaves it unchanged.
     */
    private static long[] getThisYear() {
        long end = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long start = calendar.getTimeInMillis();
        return new long[]{start, end};
    }

    /**
     * Range of the single day that lies the given number of days before today.
     */
    private static long[] iterateForWeeklyOrMonthly(int range) {
        Calendar calendarFrom = Calendar.getInstance();
        Calendar calendarTo = Calendar.getInstance();
        try {
            // Formatting to day, month and year and parsing back drops the time of day, giving
            // today's local midnight without clearing each field.
            SimpleDateFormat timeFormat = new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
            String date = timeFormat.format(calendarFrom.getTime());
            Date d = timeFormat.parse(date);
            calendarFrom.setTime(d);
            // E.g. range 3 gives the day three days before today, from 00:00:00.000 to
            // 23:59:59.000, since the parsed date carries zero milliseconds.
            calendarFrom.add(Calendar.DATE, -range);
            calendarTo.setTime(d);
            calendarTo.add(Calendar.DATE, -range);
            calendarTo.set(Calendar.HOUR_OF_DAY, 23);
            calendarTo.set(Calendar.MINUTE, 59);
            calendarTo.set(Calendar.SECOND, 59);

        } catch (Exception ex) {
            System.out.println("exception itrateForWeeklyForMonthly " + ex);
        }
        return new long[]{calendarFrom.getTimeInMillis(), calendarTo.getTimeInMillis()};
    }

    /**
     * Parses a ddMMyyyy string and spans that day from 00:00:00 to 23:59:59 with zero
     * milliseconds; if parsing fails both ends stay at the current time.
     */
    public static long[] getCustomDateRange(String dateInString) {
        Calendar calendarFrom = Calendar.getInstance();
        Calendar calendarTo = Calendar.getInstance();
        try {
            SimpleDateFormat timeFormat = new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
            Date d = timeFormat.parse(dateInString);
            calendarFrom.setTime(d);
            calendarFrom.set(Calendar.HOUR_OF_DAY, 00);
            calendarFrom.set(Calendar.MINUTE, 00);
            calendarFrom.set(Calendar.SECOND, 00);
            calendarTo.setTime(d);
            calendarTo.set(Calendar.HOUR_OF_DAY, 23);
            calendarTo.set(Calendar.MINUTE, 59);
            calendarTo.set(Calendar.SECOND, 59);

        } catch (Exception ex) {
            System.out.println("exception getCustomDateRange " + ex);
        }
        return new long[]{calendarFrom.getTimeInMillis(), calendarTo.getTimeInMillis()};
    }

    public static final int POS_SETTING = 0;
    public static final int POS_RATE_US = 1;
    public static final int POS_SHARE_APP = 2;
    public static final int POS_MORE_APP = 3;
    public static final int POS_FEEDBACK = 4;
    public static final int POS_ABOUT_US = 5;

    /**
     * Request codes passed to requestReadPhoneState so the permission result can be matched to the
     * screen that asked.
     */
    public static final int PERMISSION_READ_PHONE_STATE = 171;
    public static final int PERMISSION_READ_PHONE_STATE_DASHBAORD = 172;

    /**
     * Checks only READ_PHONE_STATE, though the request also asks for ACCESS_WIFI_STATE;
     * Activity.checkSelfPermission needs API 23 or later.
     */
    public static boolean isReadPhoneStatePermissionGranted(Activity activity) {
        return activity.checkSelfPermission(
                Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestReadPhoneState(Activity activity, int permCode) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE},
                permCode);
    }

    public static final long USAGE_TIME_MIX = 5000;

    public static final String PARCELABLE_CLASS_NAME = "dataholder";

    /**
     * Each open method starts SplashActivity in a new task that clears any existing one and passes
     * a deeplink type and target as extras; FLAG_ACTIVITY_NEW_TASK also lets a non-activity
     * context start it.
     */
    public static void openWifiManager(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("click_type", "deeplink");
        intent.putExtra("click_value", "DL_WIFI_LIST");
        context.startActivity(intent);
    }

    public static void openNetBlocker(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("click_type", "deeplink");
        intent.putExtra("click_value", "DL_NET_BLOCKER");
        context.startActivity(intent);
    }

    public static void openVPN(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("click_type", "deeplink");
        intent.putExtra("click_value", "DL_VPN");
        context.startActivity(intent);
    }

}
