package engine.app.inapp;

import android.app.Activity;

/** The Play in-app update check of a screen (the VPN page holds one). */
public class InAppUpdateManager {
    private final Activity activity;

    public InAppUpdateManager(Activity activity) {
        this.activity = activity;
    }
}
