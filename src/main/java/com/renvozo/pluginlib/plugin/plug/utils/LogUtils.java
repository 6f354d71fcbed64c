package com.renvozo.pluginlib.plugin.plug.utils;

import android.util.Log;

/**
 * Log of the plug-in requests; DEBUG and enabled follow PluginLog.setEnabled.
 */
public class LogUtils {
    private static final String TAG = "MTPlugin";
    public static volatile boolean DEBUG;
    public static volatile boolean enabled;

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void printStackTrace(Throwable e) {
        Log.e(TAG, "error", e);
    }
}
