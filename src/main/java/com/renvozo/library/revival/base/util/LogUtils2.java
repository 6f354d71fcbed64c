package com.renvozo.library.revival.base.util;

import android.util.Log;

/**
 * 本SDK的日志工具：设置了 {@link Logger} 时交给它，否则在调试模式下写入 Logcat（警告与错误总是写入）。
 * 每个方法接受一条消息，或标签加消息，或消息加异常。
 */
public final class LogUtils2 {
    private static final String TAG = "Revival";
    private static volatile boolean debug = false;
    private static volatile Logger logger;

    private LogUtils2() {
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void setLogger(Logger l) {
        logger = l;
    }

    public static void verbose(String msg) { print(Log.VERBOSE, msg, null); }
    public static void verbose(String msg, Object extra) { print(Log.VERBOSE, msg, extra); }
    public static void debug(String msg) { print(Log.DEBUG, msg, null); }
    public static void debug(String msg, Object extra) { print(Log.DEBUG, msg, extra); }
    public static void log(String msg) { print(Log.DEBUG, msg, null); }
    public static void log(String msg, Object extra) { print(Log.DEBUG, msg, extra); }
    public static void info(String msg) { print(Log.INFO, msg, null); }
    public static void info(String msg, Object extra) { print(Log.INFO, msg, extra); }
    public static void warn(String msg) { print(Log.WARN, msg, null); }
    public static void warn(String msg, Object extra) { print(Log.WARN, msg, extra); }
    public static void error(String msg) { print(Log.ERROR, msg, null); }
    public static void error(String msg, Object extra) { print(Log.ERROR, msg, extra); }
    public static void logException(String msg, Object extra) { print(Log.ERROR, msg, extra); }

    /**
     * With a String extra, the first argument is the tag and the extra the message; with a
     * Throwable, its stack trace follows the message.
     */
    private static void print(int level, String first, Object extra) {
        String tag = TAG;
        String text = first;
        if (extra instanceof Throwable) {
            text = first + '\n' + Log.getStackTraceString((Throwable) extra);
        } else if (extra != null) {
            tag = first;
            text = String.valueOf(extra);
        }
        Logger l = logger;
        if (l != null) {
            switch (level) {
                case Log.VERBOSE: l.verbose(tag, text); break;
                case Log.DEBUG: l.debug(tag, text); break;
                case Log.INFO: l.info(tag, text); break;
                case Log.WARN: l.warn(tag, text); break;
                default: l.error(tag, text); break;
            }
        } else if (debug || level >= Log.WARN) {
            Log.println(level, tag, String.valueOf(text));
        }
    }
}
