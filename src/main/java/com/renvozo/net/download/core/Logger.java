package com.renvozo.net.download.core;

import android.util.Log;

/**
 * Log output of the resumable download layer, through the shared {@link #log} instance.
 */
public final class Logger {
    public static final Logger log = new Logger();

    private Logger() {
    }

    public static String getPrefix() {
        return "[download] ";
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
