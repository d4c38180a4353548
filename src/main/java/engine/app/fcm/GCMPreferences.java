package engine.app.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.UUID;

/** The engine's and the start flow's stored flags and counters (SharedPreferences). */
public class GCMPreferences {
    private static final String PREF_NAME = "gcm_preferences";
    private static final String FIRST_TIME = "first_time";
    private static final String LAST_RAM_TIME = "last_ram_time";

    private final SharedPreferences preferences;

    public GCMPreferences(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public void setDashboardName(String name) {
        put("dashboard_name", name);
    }

    public String getDashboardName() {
        return preferences.getString("dashboard_name", "");
    }

    public void setSplashName(String name) {
        put("splash_name", name);
    }

    public String getSplashName() {
        return preferences.getString("splash_name", "");
    }

    public void setTransLaunchName(String name) {
        put("trans_launch_name", name);
    }

    public String getTransLaunchName() {
        return preferences.getString("trans_launch_name", "");
    }

    public void setFullAdsTimingExits(long time) {
        put("full_ads_timing", time);
    }

    public long getFullAdsTimingExits() {
        return preferences.getLong("full_ads_timing", 0);
    }

    public long getLastExecutionTime() {
        return preferences.getLong("last_execution_time", 0);
    }

    public void setLastExecutionTime(long time) {
        put("last_execution_time", time);
    }

    public int getRemainingTutorialPage() {
        return preferences.getInt("remaining_tutorial_page", 0);
    }

    public void setRemainingTutorialPage(int page) {
        put("remaining_tutorial_page", page);
    }

    public int getAfterSplashCount() {
        return preferences.getInt("after_splash_count", 0);
    }

    public void setAfterSplashCount(int count) {
        put("after_splash_count", count);
    }

    public String isDoNotShow() {
        return preferences.getString("do_not_show", "false");
    }

    public void setDoNotShow(String value) {
        put("do_not_show", value);
    }

    /** The rewarded ads watched today; a new day starts again from 0. */
    public int getLastPerDayCount() {
        if (preferences.getInt("per_day_count_day", -1) != today()) {
            return 0;
        }
        return preferences.getInt("per_day_count", 0);
    }

    public void setLastPerDayCount(int count) {
        preferences.edit().putInt("per_day_count", count).putInt("per_day_count_day", today()).apply();
    }

    private static int today() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
    }

    public int getRemainingInAppCountFeature1() {
        return preferences.getInt("inapp_count_feature1", 0);
    }

    public void setRemainingInAppCountFeature1(int count) {
        put("inapp_count_feature1", count);
    }

    public int getRemainingInAppCountFeature2() {
        return preferences.getInt("inapp_count_feature2", 0);
    }

    public void setRemainingInAppCountFeature2(int count) {
        put("inapp_count_feature2", count);
    }

    public int getRemainingInAppCountFeature3() {
        return preferences.getInt("inapp_count_feature3", 0);
    }

    public void setRemainingInAppCountFeature3(int count) {
        put("inapp_count_feature3", count);
    }

    public int getRemainingInAppCountFeature4() {
        return preferences.getInt("inapp_count_feature4", 0);
    }

    public void setRemainingInAppCountFeature4(int count) {
        put("inapp_count_feature4", count);
    }

    public int getRemainingInAppCountFeature5() {
        return preferences.getInt("inapp_count_feature5", 0);
    }

    public void setRemainingInAppCountFeature5(int count) {
        put("inapp_count_feature5", count);
    }

    public int getRemainingInAppCountFeature6() {
        return preferences.getInt("inapp_count_feature6", 0);
    }

    public void setRemainingInAppCountFeature6(int count) {
        put("inapp_count_feature6", count);
    }

    public long getLastRamExitTime() {
        return preferences.getLong(LAST_RAM_TIME, 0);
    }

    public void setLastRamTimeStamp(long time) {
        put(LAST_RAM_TIME, time);
    }

    public boolean getWifiEnable() {
        return preferences.getBoolean("wifi_enable", false);
    }

    public void setWifiEnable(boolean enable) {
        put("wifi_enable", enable);
    }

    public String getUniqueId() {
        return preferences.getString("unique_id", "NA");
    }

    public void setUniqueId(String id) {
        put("unique_id", id);
    }

    /** The id this install stands under for the app's servers (there is no push token): made once. */
    public String getVirtualGCMID() {
        String id = preferences.getString("virtual_gcm_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            put("virtual_gcm_id", id);
        }
        return id;
    }

    public boolean isFirsttime() {
        return preferences.getBoolean(FIRST_TIME, true);
    }

    public boolean isFirstTime() {
        return isFirsttime();
    }

    public void setFirstTime(boolean firstTime) {
        put(FIRST_TIME, firstTime);
    }

    public String getFirsttimeString() {
        return preferences.getString("first_time_string", "true");
    }

    public void setFirsttimeString(String value) {
        put("first_time_string", value);
    }

    public boolean isLanguage() {
        return preferences.getBoolean("language_set", false);
    }

    public void setLanguage(boolean set) {
        put("language_set", set);
    }

    public int getLanguage() {
        return preferences.getInt("language_position", 0);
    }

    public void setLanguage(int position) {
        put("language_position", position);
    }

    public boolean isLanguageNew() {
        return preferences.getBoolean("language_new", false);
    }

    public void setLanguageNew(boolean value) {
        put("language_new", value);
    }

    public boolean isLanguagePageShown() {
        return preferences.getBoolean("language_page_shown", false);
    }

    public void setLanguagePageShown(boolean shown) {
        put("language_page_shown", shown);
    }

    public boolean isSkipPermission() {
        return preferences.getBoolean("skip_permission", false);
    }

    public void setSkipPermission(boolean skip) {
        put("skip_permission", skip);
    }

    public boolean isNavigateDashboardPage() {
        return preferences.getBoolean("navigate_dashboard", false);
    }

    public void setNavigateDashboardPage(boolean navigate) {
        put("navigate_dashboard", navigate);
    }
}
