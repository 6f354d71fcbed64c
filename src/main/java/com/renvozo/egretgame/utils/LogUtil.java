package com.renvozo.egretgame.utils;

import android.util.Log;

/**
 * The mini-game modules' log; callers check isEnabled (the debug switch given at init) first.
 */
public class LogUtil {
    private static final String TAG = "EgretGame";

    public static boolean isEnabled = false;

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void printStackTrace(Throwable e) {
        Log.e(TAG, Log.getStackTraceString(e));
    }
}
