package com.renvozo.libmtsns.framwork.c;

import android.util.Log;

/**
 * Log of the share library, under one tag.
 */
public class Logger {
    private static final String TAG = "libmtsns";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
