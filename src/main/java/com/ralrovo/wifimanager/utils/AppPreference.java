/*
 * Stores one boolean under the key PRIVACY_POLICY_DIALOG in the app's default SharedPreferences.
 * setDialogCheck writes it synchronously with commit, and isDialogCheck reads it back, giving
 * false until it is first set.
 */
package com.ralrovo.wifimanager.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreference {

    Context context;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    private static final String PRIVACY_POLICY_DIALOG = "PRIVACY_POLICY_DIALOG";
    public AppPreference(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // One editor is created here and reused by every later write.
        editor = preferences.edit();
    }

    public void setDialogCheck(boolean check) {
        editor.putBoolean(PRIVACY_POLICY_DIALOG, check);
        editor.commit();
    }

    public boolean isDialogCheck() {
        return preferences.getBoolean(PRIVACY_POLICY_DIALOG, false);
    }

}
