package com.renvozo.network.http.internal.log;

import android.util.Log;

/**
 * Log output of the HTTP layer.
 */
public final class Logger {
    private static final String TAG = "network";

    private Logger() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warn(Throwable t) {
        Log.w(TAG, t);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
