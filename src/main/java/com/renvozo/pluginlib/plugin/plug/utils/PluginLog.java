package com.renvozo.pluginlib.plugin.plug.utils;

import android.util.Log;

/**
 * Log of the plug-in framework; silent until setEnabled(true) (MTPluginSDK.init in debug).
 */
public class PluginLog {
    public static volatile boolean enabled;

    public static void setEnabled(boolean enabled) {
        PluginLog.enabled = enabled;
        LogUtils.enabled = enabled;
        LogUtils.DEBUG = enabled;
    }

    public static void debug(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (enabled) Log.e(tag, msg);
    }

    public static void logException(Throwable e) {
        if (enabled) Log.e("MTPluginSDK", "exception", e);
    }
}
