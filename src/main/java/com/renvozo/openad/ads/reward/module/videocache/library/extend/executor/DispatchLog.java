/*
 * Static logging front end that hands every message to LogUtils, with "ChaosDispatch" as the
 * default tag. It also sends events to two optional listeners. dispatchEvent logs an event and
 * then forwards it unchanged. logWithCaller sends a message together with the name of the method
 * that called it.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.executor;

import com.renvozo.openad.common.util.LogUtils;

public class DispatchLog {
    private static final String defaultTag = "ChaosDispatch";
    /**
     * Static and shared by all callers; the last listener set wins, and setting null turns
     * delivery off.
     */
    private static EventListener dispatchListener = null;
    private static EventListener objectListener = null;


    public static boolean isDebugEnabled() {
        return LogUtils.isEnabled;
    }

    public static void setDispatchListener(EventListener listener) {
        dispatchListener = listener;
    }

    public static void setObjectListener(EventListener listener) {
        objectListener = listener;
    }

    public static void debug(String tag, String message) {
        LogUtils.d(tag, message);
    }

    public static void debugDefaultTag(String message) {
        debug(defaultTag, message);
    }

    public static void logError(String tag, Throwable error) {
        LogUtils.e(tag, error);
    }

    public static void info(String tag, String message) {
        LogUtils.i(tag, message);
    }

    public static void infoDefaultTag(String message) {
        info(defaultTag, message);
    }

    public static void logThrowable(String tag, Throwable exception) {
        LogUtils.e(tag, exception);
    }

    public static void warn(String tag, String message) {
        LogUtils.w(tag, message);
    }

    public static void warnDefaultTag(String message) {
        warn(defaultTag, message);
    }

    public static void logCaught(String tag, Throwable exception) {
        LogUtils.e(tag, exception);
    }

    public static void error(String tag, String message) {
        LogUtils.e(tag, message);
    }

    public static void logFailure(String tag, Throwable exception) {
        LogUtils.e(tag, exception);
    }

    public static void logErrorWithDetail(String tag, String message, Throwable exception) {
        LogUtils.e(tag, message, exception);
    }

    public static void errorDefaultTag(String message) {
        error(defaultTag, message);
    }

    public static void dispatchEvent(int what, int arg1, Object obj) {
        // The event is logged under the default tag even when no listener is set.
        DispatchLog.debugDefaultTag(what + ":" + arg1 + ":" + obj);
        if (dispatchListener != null) {
            dispatchListener.onEvent(what, arg1, obj);
        }
    }

    public static void logWithCaller(String message, Object obj) {
        // Returns before capturing a stack trace, which is the costly step, when no one is
        // listening.
        if (objectListener == null) {
            return;
        }

        // Stack index 1 is the method that called logWithCaller. The payload is
        // [SimpleClass#method, message, obj], sent with what and arg1 both 0.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Object[] wrapper = new Object[]{caller.getClassName().substring(caller.getClassName().lastIndexOf(".") + 1) + "#" + caller.getMethodName(), message, obj};
        objectListener.onEvent(0, 0, wrapper);
    }

    public interface EventListener {
        void onEvent(int what, int arg1, Object obj);
    }
}
