/*
 * Persists the app's settings, counters, history rows and app lists in the default
 * SharedPreferences, with one getter and setter pair per stored value. All methods share one
 * Editor opened in the constructor. Scalar and numbered-list setters commit synchronously, while
 * the three JSON list setters apply asynchronously. History setters write to the slot named by the
 * stored counter, so callers set the counter before writing a row and read rows back by explicit
 * position. String lists are stored as numbered keys plus a size key, and AppDetail lists are
 * stored as one Gson JSON string per list.
 */
package com.ralrovo.wifimanager.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrovo.wifimanager.model.AppDetail;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppSharedPreferences {
    private static final String KEY_CHECKED = "key_checked";
    private static final String KEY_SYSTEM_APP = "key_system";
    private static final String DISPLAY_SPEED = "DISPLAY_SPEED_UNIT";
    private static final String DATE = "date";
    private static final String root_counter = "root_counter";
    private static final String sim_counter = "sim_counter";
    private static final String media_path = "media_path";

    private static final String setting_image = "enable_image";
    private static final String setting_audio = "enable_audio";
    private static final String setting_video = "enable_video";
    private static final String setting_apk = "enable_apk";
    private static final String media_name = "media_name";
    private static final String QUANTUM_SRC = "quant_src";
    private static final String QUANTUM_APP_NAME = "quant_app_name";
    private static final String QUANTUM_CLICK = "quant_click";
    private static final String QUANTUM_PKG = "quant_pkg";
    private static final String SRC_ONE = "one_src";
    private static final String SRC_TWO = "one_two";
    private static final String SRC_THREE = "one_three";
    private static final String COUNTER = "counter";
    private static final String UPLOAD = "upload";
    private static final String HISTORY_DELETE = "delete";
    private static final String DOWNLOAD = "download";
    private static final String KEY_POSITION = "position";
    private static final String KEY_UPDATE = "key_update";
    private static final String KEY_UPDATE_ARRAY = "key_update_array";
    private static final String KEY_VARIES_ARRAY = "key_varies_array";
    private static final String KEY_DOWN_APP = "key_down_app";
    private static final String PHONE_USAGE_TIMER = "phone_usage_timer";
    private static final String KEY_NOTIFY_POS = "notify_pos";
    private static final String KEY_ASK_FIRST = "key_ask_first";
    private Context context;
    private static final String KEY_APP_NAME = "_app_name";
    private static final String KEY_SELECTED = "key_selected";
    private static final String KEY_PHONE_USE_CHECKED = "key_phone_use_checked";
    private static final String NOTIFICATION_KEY = "notification";
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private static final String TIME_KEY = "time_key";
    private static final String BLOCKED_APPS = "net_blocked_apps";


    /**
     * The editor is created once and shared by every setter. Each setter ends with commit or
     * apply, so its staged puts reach the store before the next call stages more.
     */
    public AppSharedPreferences(Context context) {
        setPreferences(PreferenceManager.getDefaultSharedPreferences(context));
        editor = getPreferences().edit();
        this.context = context;
    }

    private SharedPreferences getPreferences() {
        return preferences;
    }

    private void setPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void set_Display_Speed_Unit(Context context, String unit) {
        editor.putString(DISPLAY_SPEED, unit);
        editor.commit();
    }

    public String get_Display_Speed_Unit(Context context) {
        // Falls back to "KBPS" when no unit has been saved yet.
        return getPreferences().getString(DISPLAY_SPEED, "KBPS");
    }

    public String getHistoryDate(Context context, int pos) {

        // Reads history row pos. An unwritten row gives an empty string here, while the upload and
        // download getters give "na".
        return getPreferences().getString(DATE + pos, "");
    }

    public void setHistoryDate(Context context, String text) {

        // The row index is read from COUNTER at call time, so with counter 3 the text lands under
        // "date3". The upload and download setters use the same slot, so the counter must stay
        // unchanged until all three values of a row are written.
        editor.putString(DATE + getCounter(context), text);
        editor.commit();
    }

    public String getHistoryUPLOAD(Context context, int pos) {

        return getPreferences().getString(UPLOAD + pos, "na");
    }

    public void setHistoryUPLOAD(Context context, String text) {

        editor.putString(UPLOAD + getCounter(context), text);
        editor.commit();
    }

    public String getHistoryDOWNLOAD(Context context, int pos) {

        return getPreferences().getString(DOWNLOAD + pos, "na");
    }

    public void setHistoryDOWNLOAD(Context context, String text) {

        editor.putString(DOWNLOAD + getCounter(context), text);
        editor.commit();
    }

    public int getCounter(Context context) {

        // Starts at 0 on a fresh install. Nothing in this class increments it, so the slot used by
        // the history setters only moves when setCounter is called.
        return getPreferences().getInt(COUNTER, 0);
    }

    public void setCounter(Context context, int value) {

        editor.putInt(COUNTER, value);
        editor.commit();
    }

    public boolean getHistoryDelete(int pos) {

        // The getter and setter build the same key because concatenating an int and String.valueOf
        // give the same text, for example "delete4". A row never marked gives false.
        return getPreferences().getBoolean(HISTORY_DELETE + pos, false);
    }

    public void setHistoryDelete(int pos, boolean value) {

        editor.putBoolean(HISTORY_DELETE + String.valueOf(pos), value);
        editor.commit();
    }

    public void setQUANTUM_SRC(String text, int pos) {
        // Quantum entries are keyed by their prefix plus pos, for example "quant_src2". Each
        // position therefore holds its own source, name, package and click values, independent of
        // the other positions.
        editor.putString(QUANTUM_SRC + pos, text);
        editor.commit();

    }

    public String getQUANTUM_SRC(int pos) {
        return getPreferences().getString(QUANTUM_SRC + pos, "NA");

    }

    public void setQUANTUM_AppName(String text, int pos) {
        editor.putString(QUANTUM_APP_NAME + pos, text);
        editor.commit();

    }

    public String getQUANTUM_AppName(int pos) {
        // Unlike the other quantum fields, a missing name falls back to "More Apps" instead of
        // "NA".
        return getPreferences().getString(QUANTUM_APP_NAME + pos, "More Apps");

    }

    public void setQUANTUM_PKG(String text, int pos) {
        editor.putString(QUANTUM_PKG + pos, text);
        editor.commit();

    }

    public String getQUANTUM_PKG(int pos) {
        return getPreferences().getString(QUANTUM_PKG + pos, "NA");

    }

    public void setQUANTUM_CLICK(String text, int pos) {
        editor.putString(QUANTUM_CLICK + pos, text);
        editor.commit();

    }

    public String getQUANTUM_CLICK(int pos) {
        return getPreferences().getString(QUANTUM_CLICK + pos, "NA");

    }

    public void setRootCounter(int posn) {
        // The root and sim counters are plain stored integers that start at 0. Callers read,
        // change and write them back themselves.
        editor.putInt(root_counter, posn);
        editor.commit();
    }

    public int getRootCounter() {
        return getPreferences().getInt(root_counter, 0);
    }

    public void setSimCounter(int posn) {
        editor.putInt(sim_counter, posn);
        editor.commit();
    }

    public int getSimCounter() {
        return getPreferences().getInt(sim_counter, 0);
    }

    public void setMediaPath(String posn) {
        editor.putString(media_path, posn);
        editor.commit();
    }

    public String getMediaPath() {
        // Gives "NA" when no path has been stored. The same applies to the media name.
        return getPreferences().getString(media_path, "NA");
    }

    public void setMediaName(String posn) {
        editor.putString(media_name, posn);
        editor.commit();
    }

    public String getMediaName() {
        return getPreferences().getString(media_name, "NA");
    }

    public void setSettingImage(boolean check) {
        editor.putBoolean(setting_image, check);
        editor.commit();
    }

    public boolean getSettingImage() {
        // The four media-type switches default to true, so each type counts as enabled until a
        // false value is stored.
        return getPreferences().getBoolean(setting_image, true);
    }

    public void setSettingAudio(boolean check) {
        editor.putBoolean(setting_audio, check);
        editor.commit();
    }

    public boolean getSettingAudio() {
        return getPreferences().getBoolean(setting_audio, true);
    }

    public void setSettingVideo(boolean check) {
        editor.putBoolean(setting_video, check);
        editor.commit();
    }

    public boolean getSettingVideo() {
        return getPreferences().getBoolean(setting_video, true);
    }

    public void setSettingAPK(boolean check) {
        editor.putBoolean(setting_apk, check);
        editor.commit();
    }

    public boolean getSettingAPK() {
        return getPreferences().getBoolean(setting_apk, true);
    }
    public void setServiceSwitch(boolean check) {
        editor.putBoolean("set_service_switch", check);
        editor.commit();
    }

    public Boolean getServiceSwitch() {
        // Returns a boxed Boolean that defaults to false, stored under the literal key
        // "set_service_switch".
        return preferences.getBoolean("set_service_switch", false);
    }

    public void setWifiBlockedSize(int size) {
        editor.putInt("set_wifi_blocked", size);
        editor.commit();
    }

    public int getWifiBlockedSize() {
        // Gives 0 when no size has been stored.
        return preferences.getInt("set_wifi_blocked", 0);
    }

    public void setRadioSelected(int pos) {
        editor.putInt(KEY_SELECTED, pos);
        editor.commit();
    }

    public int getRadioSelected() {
        return preferences.getInt(KEY_SELECTED, 0);
    }

    public void setKeyChecked(boolean check) {
        editor.putBoolean(KEY_CHECKED, check);
        editor.commit();
    }

    public boolean isKeyChecked() {
        // Defaults to true, unlike most flags here, which default to false.
        return preferences.getBoolean(KEY_CHECKED, true);
    }

    public long getLastNotificationTime() {
        // A result of 0 means no notification time has been stored yet.
        return preferences.getLong(NOTIFICATION_KEY, 0);
    }

    public void setLastNotificationTime(long time) {
        editor.putLong(NOTIFICATION_KEY, time);
        editor.commit();
    }

    public long getServiceTime() {
        // The default 86400000 ms is 24 hours (24 × 60 × 60 × 1000).
        return preferences.getLong(TIME_KEY, 86400000L);
    }

    public void setServiceTime(long time) {
        editor.putLong(TIME_KEY, time);
        editor.commit();
    }

    public String getDeletedApp() {
        // Returns an empty string when no app name has been stored.
        return preferences.getString(KEY_APP_NAME, "");
    }

    public void setDeleteAppName(String appName) {
        editor.putString(KEY_APP_NAME, appName);
        editor.commit();

    }

    public void setPosition(int position) {
        editor.putInt(KEY_POSITION, position);
        editor.commit();
    }

    public int getPosition() {
        // Gives 0 when no position has been stored.
        return preferences.getInt(KEY_POSITION, 0);
    }

    public long getLastUpdateTime() {
        return preferences.getLong(KEY_UPDATE, 0);
    }

    public void setLastUpdateTime(long time) {
        editor.putLong(KEY_UPDATE, time);
        editor.commit();
    }

    public ArrayList<String> getUpdateApps() {
        // Rebuilds the list from the keys "val0" up to "val" + (size - 1). An index whose key is
        // missing yields a null element, and a stored size of 0 or no size gives an empty list.
        ArrayList<String> updateList = new ArrayList<>();
        int size = preferences.getInt(KEY_UPDATE_ARRAY, 0);
        for (int i = 0; i < size; i++) {
            updateList.add(preferences.getString("val" + i, null));
        }
        return updateList;
    }

    public void setUpdateApps(ArrayList<String> list) {
        // Writes each element to its own numbered key and then stores the count. For example,
        // saving ["a","b"] puts "val0"="a", "val1"="b" and KEY_UPDATE_ARRAY=2. When a shorter list
        // replaces a longer one, the higher old keys stay in storage, but readers stop at the
        // stored size and do not return them.
        for (int i = 0; i < list.size(); i++) {
            editor.putString("val" + i, list.get(i));
        }
        editor.putInt(KEY_UPDATE_ARRAY, list.size());
        editor.commit();
    }

    public ArrayList<String> getSystemApps() {
        ArrayList<String> updateList = new ArrayList<>();
        // Uses the same numbered scheme with the prefix "val_system". Because the index is always
        // an integer, these keys never collide with the "val" keys of the update list.
        int size = preferences.getInt(KEY_SYSTEM_APP, 0);
        for (int i = 0; i < size; i++) {
            updateList.add(preferences.getString("val_system" + i, null));
        }
        return updateList;
    }

    public void setSystemApps(ArrayList<String> list) {
        // Elements go under "val_system" + i, and the count goes under KEY_SYSTEM_APP. Both are
        // committed together.
        for (int i = 0; i < list.size(); i++) {
            editor.putString("val_system" + i, list.get(i));
        }
        editor.putInt(KEY_SYSTEM_APP, list.size());
        editor.commit();
    }

    public ArrayList<String> getDownloadApps() {
        ArrayList<String> downList = new ArrayList<>();
        // Uses the same numbered scheme with the prefix "val_download" and the count stored under
        // KEY_DOWN_APP.
        int size = preferences.getInt(KEY_DOWN_APP, 0);
        for (int i = 0; i < size; i++) {
            downList.add(preferences.getString("val_download" + i, null));
        }
        return downList;
    }

    public void setDownloadApps(ArrayList<String> list) {
        // Overwrites the numbered keys from index 0 and then records the new size, so readers see
        // exactly this list's length.
        for (int i = 0; i < list.size(); i++) {
            editor.putString("val_download" + i, list.get(i));
        }
        editor.putInt(KEY_DOWN_APP, list.size());
        editor.commit();
    }

    public void setVariesApps(ArrayList<String> list) {
        // Uses the same numbered scheme with the prefix "val_varies" and the count stored under
        // KEY_VARIES_ARRAY.
        for (int i = 0; i < list.size(); i++) {
            editor.putString("val_varies" + i, list.get(i));
        }
        editor.putInt(KEY_VARIES_ARRAY, list.size());
        editor.commit();

    }


    public ArrayList<String> getVariesApps() {
        ArrayList<String> list = new ArrayList<>();
        // Reads back as many entries as the last setVariesApps stored. Missing keys give null
        // elements.
        int size = preferences.getInt(KEY_VARIES_ARRAY, 0);
        for (int i = 0; i < size; i++) {
            list.add(preferences.getString("val_varies" + i, null));
        }
        return list;
    }

    public Boolean getScanPromp() {
        // Defaults to false, stored under the literal key "scan_prompt".
        return preferences.getBoolean("scan_prompt", false);
    }

    public void setScanPromp(Boolean flag) {
        editor.putBoolean("scan_prompt", flag);
        editor.commit();
    }

    public Boolean getBackPress() {
        // Defaults to false, stored under the literal key "BackPress".
        return preferences.getBoolean("BackPress", false);
    }

    public void setBackPress(Boolean flag) {
        editor.putBoolean("BackPress", flag);
        editor.commit();
    }
    public void setPhoneUseChecked(boolean check) {
        editor.putBoolean(KEY_PHONE_USE_CHECKED, check);
        editor.commit();
    }

    public boolean isPhoneUseChecked() {
        // Defaults to true, so the check counts as on until false is stored.
        return preferences.getBoolean(KEY_PHONE_USE_CHECKED, true);
    }

    public void setPhoneUsageTimer(int position) {
        editor.putInt(PHONE_USAGE_TIMER, position);
        editor.commit();
    }

    public int getPhoneUsageTimer() {
        // Defaults to 2 when no value has been saved.
        return preferences.getInt(PHONE_USAGE_TIMER, 2);
    }

    public int getLastNotifyPos() {
        // Gives 0 when no position has been stored.
        return preferences.getInt(KEY_NOTIFY_POS, 0);
    }

    public void setLastNotifyPos(int pos) {
        editor.putInt(KEY_NOTIFY_POS, pos);
        editor.commit();
    }

    public void setAskForFirst(boolean askForFirst) {
        editor.putBoolean(KEY_ASK_FIRST, askForFirst);
        editor.commit();
    }

    public boolean isAskForFirst() {
        // Defaults to false until setAskForFirst stores a value.
        return preferences.getBoolean(KEY_ASK_FIRST, false);
    }

    // Phone Usages And NotificationPermission Flow
    public long getLastAppUseNotifiTime() {
        // Gives 0 until a time has been stored.
        return preferences.getLong("LastAppUseNotifiTime", 0);
    }

    public void setLastAppUseNotifiTime(long time) {
        editor.putLong("LastAppUseNotifiTime", time);
        editor.commit();
    }

    public long getAppUseOneDayTime() {
        // The default of 86400000 ms equals one day. It matches getServiceTime's default but is
        // stored under its own key, so the two can differ once either is set.
        return preferences.getLong("AppUseOneDayTime", 86400000);
    }

    public void setAppUseOneDayTime(long time) {
        editor.putLong("AppUseOneDayTime", time);
        editor.commit();
    }

    // Save System Objects
    public void saveSystemObject(List<AppDetail> listSave) {
        try {
            // Serializes the whole list into one JSON string under "system_list", replacing any
            // earlier list. apply updates the in-memory store at once and writes to disk in the
            // background. A serialization failure is printed and nothing is stored.
            Gson gson = new Gson();
            String jsonString = gson.toJson(listSave);
            editor.putString("system_list", jsonString);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<AppDetail> getSystemObject() {
        // A missing key gives null, and Gson returns null for null input. Callers therefore get
        // null both when nothing was saved and when parsing fails.
        String jsonString = preferences.getString("system_list", null);
        Gson gson = new Gson();
        try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // AppDetail objects. Gson creates an ArrayList for a List type, which lets the result
            // be assigned to an ArrayList.
            Type type = new TypeToken<List<AppDetail>>() {
            }.getType();
            ArrayList<AppDetail> downloadApps = gson.fromJson(jsonString, type);
            return downloadApps;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    //Save Download Object
    public void saveDownloadObject(List<AppDetail> listSave) {
        try {
            // Works like saveSystemObject, but the JSON goes under "downloading_list", so the two
            // lists never overwrite each other.
            Gson gson = new Gson();
            String jsonString = gson.toJson(listSave);
            editor.putString("downloading_list", jsonString);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public ArrayList<AppDetail> getDownloadObject() {
        // Follows the same null rules as getSystemObject: no saved list or a parse failure both
        // give null.
        String jsonString = preferences.getString("downloading_list", null);
        Gson gson = new Gson();
        try {
            Type type = new TypeToken<List<AppDetail>>() {
            }.getType();
            ArrayList<AppDetail> downloadApps = gson.fromJson(jsonString, type);
            return downloadApps;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void savePendingObject(List<AppDetail> listSave) {
        try {
            // Works like the other savers, storing the JSON under "pending_list" with apply.
            Gson gson = new Gson();
            String jsonString = gson.toJson(listSave);
            editor.putString("pending_list", jsonString);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public ArrayList<AppDetail> getPendingObject() {
        Gson gson = new Gson();
        String jsonString = preferences.getString("pending_list", null);
        try {
            // Asks Gson directly for an ArrayList type, unlike the other two readers, which ask
            // for a List type.
            Type type = new TypeToken<ArrayList<AppDetail>>() {
            }.getType();
            ArrayList<AppDetail> pendingApps = gson.fromJson(jsonString, type);
            return pendingApps;
        } catch (Exception e) {
            e.printStackTrace();
            // Besides printing the stack trace, this also logs the exception message under the tag
            // "Prefernece", then falls through to return null.
            Log.d("Prefernece", e.getMessage());
        }
        return null;
    }
}
