package com.mt.mttt.util;

import android.util.Log;

/**
 * Debug log of the older screens, written to logcat under one tag.
 */
public class AppLog {
    private static final String TAG = "mttt";
    public static boolean debugEnabled = true;

    public static void log(String message) {
        if (debugEnabled) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void log(Throwable e) {
        Log.e(TAG, "", e);
    }

    public static void debug(String message) {
        log(message);
    }

    public static void debug(String tag, String message) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void error(Throwable e) {
        log(e);
    }

    public static void logException(Throwable e) {
        log(e);
    }

    public static void logMessage(String message) {
        log(message);
    }

    public static void logWithTag(String tag, String message) {
        debug(tag, message);
    }

    public static void a(String message) {
        log(message);
    }

    public static void a(String tag, String message) {
        debug(tag, message);
    }

    public static void logSeparator() {
        log("----");
    }

    public static void b(String tag, String message) {
        debug(tag, message);
    }
}
