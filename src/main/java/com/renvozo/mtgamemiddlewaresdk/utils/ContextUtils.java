package com.renvozo.mtgamemiddlewaresdk.utils;

import android.app.Activity;

public class ContextUtils {
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
