/*
 * Parses the static Slave.LARGE_BANNER_OCCURANCE string into an int count for the tutorial
 * screens, falling back to 0 when parsing fails.
 */
package com.application.tutorial.activity.Utils;

import android.app.Activity;

import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.Slave;

public class TutorialUtils {

    private GCMPreferences gcmPreferences;
    private Activity activity;

    public TutorialUtils(Activity activity) {
        this.activity = activity;
        gcmPreferences = new GCMPreferences(activity);
    }


    public int getTutorialCount() {
        int count = 0;
        try {
            // A null or non-numeric value such as "abc" throws here and the catch yields 0, while
            // "3" yields 3.
            count = Integer.parseInt(Slave.LARGE_BANNER_OCCURANCE);
        } catch (Exception e) {
            e.printStackTrace();
            count = 0;
        }
        return count;
    }
}
