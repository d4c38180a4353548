package com.calldorado;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.calldorado.ui.settings.CallerIdSettingsActivity;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the caller-ID SDK's entry point (the SDK is not served): only the members the app
 * calls. It keeps the accepted conditions, the premium flag and the started state in its own
 * preferences; it shows no caller-ID screens of its own besides a plain settings page.
 */
public class Calldorado {

    public enum Condition { EULA, PRIVACY_POLICY }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("calldorado_stand_in", Context.MODE_PRIVATE);
    }

    public static void acceptConditions(Context context, Map<Condition, Boolean> conditions) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (Map.Entry<Condition, Boolean> e : conditions.entrySet()) {
            editor.putBoolean(e.getKey().name(), Boolean.TRUE.equals(e.getValue()));
        }
        editor.apply();
    }

    /** Every condition, accepted or not. */
    public static Map<Condition, Boolean> getAcceptedConditions(Context context) {
        Map<Condition, Boolean> map = new EnumMap<>(Condition.class);
        for (Condition c : Condition.values()) {
            map.put(c, prefs(context).getBoolean(c.name(), false));
        }
        return map;
    }

    public static void updatePremiumUsers(Context context, boolean premium) {
        prefs(context).edit().putBoolean("premium", premium).apply();
    }

    /** Starts caller ID: allowed once both conditions are accepted. */
    public static void start(Context context) {
        Map<Condition, Boolean> c = getAcceptedConditions(context);
        boolean accepted = c.get(Condition.EULA) && c.get(Condition.PRIVACY_POLICY);
        prefs(context).edit().putBoolean("started", accepted).apply();
    }

    public static boolean isStarted(Context context) {
        return prefs(context).getBoolean("started", false);
    }

    public static boolean isPremium(Context context) {
        return prefs(context).getBoolean("premium", false);
    }

    /** The overlay "permission" is asked by its settings action; others are runtime permissions. */
    public static boolean hasPermission(Context context, String permission) {
        if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(permission)) {
            return Settings.canDrawOverlays(context);
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void createSettingsActivity(Context context) {
        Intent intent = new Intent(context, CallerIdSettingsActivity.class);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
