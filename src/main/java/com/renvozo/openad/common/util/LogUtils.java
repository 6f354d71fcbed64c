package com.renvozo.openad.common.util;

import android.util.Log;

/**
 * Logging of the ad SDK. Callers test {@link #isEnabled} before building a message; setEnableLog
 * switches it.
 */
public class LogUtils {
    private static final String TAG = "MtbAdLog";

    public static boolean isEnabled = false;

    public static void setEnableLog(boolean enable) {
        isEnabled = enable;
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        if (isEnabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void i(String message) {
        if (isEnabled) {
            Log.i(TAG, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        if (isEnabled) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void w(String message) {
        if (isEnabled) {
            Log.w(TAG, String.valueOf(message));
        }
    }

    public static void w(String tag, String message) {
        if (isEnabled) {
            Log.w(tag, String.valueOf(message));
        }
    }

    /** Playback flow of the reward video. */
    public static void flow(String message) {
        d(TAG + "Flow", message);
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void printStackTrace(Throwable throwable) {
        if (isEnabled && throwable != null) {
            Log.e(TAG, "", throwable);
        }
    }
}
