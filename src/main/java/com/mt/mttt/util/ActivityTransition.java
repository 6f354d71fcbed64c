package com.mt.mttt.util;

import android.app.Activity;

import com.mt.mttt.R;

/**
 * Slide animations between the account screens.
 */
public class ActivityTransition {
    public static void animateEnter(Activity activity) {
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public static void animateExit(Activity activity) {
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
