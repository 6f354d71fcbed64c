package com.renvozo.library.analytics.sdk.logging;

import android.util.Log;

/**
 * Log output of the analytics SDK; messages below the console level are dropped.
 */
public final class Logger {
    private static volatile int consoleLevel = Log.ASSERT;
    private static volatile int fileLevel = Log.ERROR;

    private Logger() {
    }

    public static void setLevels(int console, int file) {
        consoleLevel = console;
        fileLevel = file;
    }

    public static void log(String tag, String msg, Object... args) {
        print(Log.DEBUG, tag, msg, args);
    }

    public static void logFormat(String tag, String msg, Object... args) {
        print(Log.DEBUG, tag, msg, args);
    }

    public static void verbose(String tag, String msg, Object... args) {
        print(Log.VERBOSE, tag, msg, args);
    }

    public static void d(String tag, String msg, Object... args) {
        print(Log.DEBUG, tag, msg, args);
    }

    public static void debug(String tag, String msg, Object... args) {
        print(Log.DEBUG, tag, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        print(Log.INFO, tag, msg, args);
    }

    public static void info(String tag, String msg, Object... args) {
        print(Log.INFO, tag, msg, args);
    }

    public static void w(String tag, String msg, Object... args) {
        print(Log.WARN, tag, msg, args);
    }

    public static void warn(String tag, String msg, Object... args) {
        print(Log.WARN, tag, msg, args);
    }

    public static void warning(String tag, String msg, Object... args) {
        print(Log.WARN, tag, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        print(Log.ERROR, tag, msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        print(Log.ERROR, tag, msg, args);
    }

    private static void print(int priority, String tag, String msg, Object... args) {
        if (priority < consoleLevel || msg == null) {
            return;
        }
        Log.println(priority, tag, args == null || args.length == 0 ? msg : String.format(msg, args));
    }
}
