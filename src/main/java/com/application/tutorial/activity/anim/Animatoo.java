package com.application.tutorial.activity.anim;

import android.app.Activity;

import com.application.tutorial.R;

/** Page transitions between the tutorial pages. */
public class Animatoo {

    /** The next page comes in from the right, the current one leaves to the left. */
    public static void animateSlideLeft(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    /** The previous page comes in from the left, the current one leaves to the right. */
    public static void animateSlideRight(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
