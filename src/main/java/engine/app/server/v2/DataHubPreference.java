package engine.app.server.v2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/** The engine's stored state: app name, launch count, install time and the after-call campaign. */
public class DataHubPreference {
    private static final String PREF_NAME = "datahub_preference";
    private static final String KEY_APP_NAME = "app_name";
    private static final String KEY_LAUNCH_COUNT = "app_launch_count";
    private static final String KEY_INSTALL_TIME = "install_time";
    private static final String KEY_CDO_POSITION = "cdo_aftercall_position";
    private static final String KEY_AFTER_CALL = "after_call_response";

    private final SharedPreferences preferences;

    public DataHubPreference(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setAppName(String name) {
        preferences.edit().putString(KEY_APP_NAME, name).apply();
    }

    public String getAppname() {
        return preferences.getString(KEY_APP_NAME, "");
    }

    public String getAppLaunchCount() {
        return preferences.getString(KEY_LAUNCH_COUNT, "0");
    }

    public void setAppLaunchCount(String count) {
        preferences.edit().putString(KEY_LAUNCH_COUNT, count).apply();
    }

    /** The time of the first launch, stamped by the first call. */
    public long getInstallTime() {
        long time = preferences.getLong(KEY_INSTALL_TIME, 0);
        if (time == 0) {
            time = System.currentTimeMillis();
            preferences.edit().putLong(KEY_INSTALL_TIME, time).apply();
        }
        return time;
    }

    public int getCdoAftercallPositionCount() {
        return preferences.getInt(KEY_CDO_POSITION, 0);
    }

    public void setCdoAftercallPositionCount(int position) {
        preferences.edit().putInt(KEY_CDO_POSITION, position).apply();
    }

    public AfterCallResponse getAfterCallResponse() {
        String json = preferences.getString(KEY_AFTER_CALL, null);
        return json == null ? null : new Gson().fromJson(json, AfterCallResponse.class);
    }

    public void setAfterCallResponse(AfterCallResponse response) {
        preferences.edit().putString(KEY_AFTER_CALL, new Gson().toJson(response)).apply();
    }
}
