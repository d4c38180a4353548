package com.dorvitra.netblocker.netblocker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.application.appsrc.R;
import com.dorvitra.netblocker.utils.OnInternetBlockerDialogClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * An installed app with its blocking rule. The rule lives in the preference files "wifi", "other",
 * "apply", "screen_wifi", "screen_other", "roaming", "lockdown" and "notify", keyed by package; a
 * missing key means the default (from the default preferences for wifi, other, screen and roaming).
 */
public class Rule {
    public String packageName;
    public String name;
    public int icon;
    public int uid;
    public boolean system;
    public String[] related;

    public boolean apply;
    public boolean wifi_blocked, wifi_default;
    public boolean other_blocked, other_default;
    public boolean screen_wifi, screen_wifi_default;
    public boolean screen_other, screen_other_default;
    public boolean roaming, roaming_default;
    public boolean lockdown;
    public boolean notify;
    /** Whether the rule differs from the defaults; changed apps are listed first. */
    public boolean changed;
    /** An ad row of the page's list, not an app. */
    public boolean isAdsView;

    public Rule(DatabaseHelper dh, PackageInfo info, Context context) {
        PackageManager pm = context.getPackageManager();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        packageName = info.packageName;
        uid = info.applicationInfo.uid;
        icon = info.applicationInfo.icon;
        system = (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;

        name = dh.getLabel(packageName);
        if (name == null) {
            name = pm.getApplicationLabel(info.applicationInfo).toString();
            dh.putLabel(packageName, name);
        }

        List<String> sameUid = new ArrayList<>();
        String[] packages = pm.getPackagesForUid(uid);
        if (packages != null)
            sameUid.addAll(Arrays.asList(packages));
        sameUid.remove(packageName);
        related = sameUid.toArray(new String[0]);

        wifi_default = prefs.getBoolean("whitelist_wifi", false);
        other_default = prefs.getBoolean("whitelist_other", false);
        screen_wifi_default = prefs.getBoolean("screen_wifi", false);
        screen_other_default = prefs.getBoolean("screen_other", false);
        roaming_default = prefs.getBoolean("whitelist_roaming", false);

        wifi_blocked = context.getSharedPreferences("wifi", Context.MODE_PRIVATE).getBoolean(packageName, wifi_default);
        other_blocked = context.getSharedPreferences("other", Context.MODE_PRIVATE).getBoolean(packageName, other_default);
        apply = context.getSharedPreferences("apply", Context.MODE_PRIVATE).getBoolean(packageName, true);
        screen_wifi = context.getSharedPreferences("screen_wifi", Context.MODE_PRIVATE).getBoolean(packageName, screen_wifi_default);
        screen_other = context.getSharedPreferences("screen_other", Context.MODE_PRIVATE).getBoolean(packageName, screen_other_default);
        roaming = context.getSharedPreferences("roaming", Context.MODE_PRIVATE).getBoolean(packageName, roaming_default);
        lockdown = context.getSharedPreferences("lockdown", Context.MODE_PRIVATE).getBoolean(packageName, false);
        notify = context.getSharedPreferences("notify", Context.MODE_PRIVATE).getBoolean(packageName, true);
        updateChanged(context);
    }

    public void updateChanged(Context context) {
        changed = (wifi_blocked != wifi_default || other_blocked != other_default || !apply
                || screen_wifi != screen_wifi_default || screen_other != screen_other_default
                || roaming != roaming_default || lockdown || !notify);
    }

    /**
     * The installed apps but this one, changed rules first, then by name. Unless all is set, system
     * apps are left out while the "show_system" preference is off.
     */
    public static List<Rule> getRules(boolean all, Context context) {
        DatabaseHelper dh = DatabaseHelper.getInstance(context);
        boolean showSystem = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("show_system", false);
        List<Rule> rules = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (info.applicationInfo == null || info.packageName.equals(context.getPackageName()))
                continue;
            Rule rule = new Rule(dh, info, context);
            if (all || showSystem || !rule.system)
                rules.add(rule);
        }
        Collections.sort(rules, (a, b) -> a.changed != b.changed ? (a.changed ? -1 : 1) : a.name.compareToIgnoreCase(b.name));
        return rules;
    }

    /** Forgets the stored app labels, so the next list load reads them again. */
    public static void clearCache(Context context) {
        DatabaseHelper.getInstance(context).clearLabels();
    }

    public static boolean batteryOptimizing(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return !pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /** Shown when an app is blocked while the blocker is off; its button turns the blocker on. */
    public static void alertDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.blocker_turn_on_first)
                .setPositiveButton(R.string.blocker_turn_on, (dialog, which) ->
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.dorvitra.netblocker.ACTION_BLOCK_MESSAGE")))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * The free users' block limit: before it is reached the user may go on or get premium; once it
     * is reached, only premium is offered.
     */
    public static void dialogLimitInternetBlock(Context context, OnInternetBlockerDialogClick click, boolean limitReached) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(limitReached ? R.string.blocker_limit_reached : R.string.blocker_limit_message)
                .setNegativeButton(R.string.blocker_get_premium, (dialog, which) -> click.onGetPremium());
        if (limitReached)
            builder.setPositiveButton(android.R.string.cancel, null);
        else
            builder.setPositiveButton(R.string.blocker_continue, (dialog, which) -> click.onContinueWithLimit());
        builder.show();
    }
}
