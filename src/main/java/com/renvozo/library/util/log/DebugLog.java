package com.renvozo.library.util.log;

import android.util.Log;

/**
 * The library's log: each level goes to android.util.Log under the caller's tag.
 */
public class DebugLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    public static void printThrowable(Throwable e) {
        Log.e("DebugLog", Log.getStackTraceString(e));
    }
}
