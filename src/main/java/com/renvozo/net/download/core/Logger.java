package com.renvozo.net.download.core;

import android.util.Log;

/**
 * Log of the download core: Logger.log.info/warn(tag, message), each message led by getPrefix().
 */
public class Logger {
    public static final Logger log = new Logger();

    public static String getPrefix() {
        return "[" + Thread.currentThread().getName() + "] ";
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
