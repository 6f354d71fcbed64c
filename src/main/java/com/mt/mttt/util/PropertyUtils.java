/*
 * Reads and writes Android system properties through reflection on the hidden
 * android.os.SystemProperties class. Each accessor looks up its Method once under a lock on the
 * class, caches it in a volatile field, and invokes it statically on every later call. Failures
 * never propagate: setSystemProperty only prints the stack trace, and getSystemPropertyInt returns
 * the caller's default.
 */
package com.mt.mttt.util;

import com.renvozo.openad.common.util.LogUtils;

import java.lang.reflect.Method;

public class PropertyUtils {
    private static final String TAG = "PropertyUtils";
    private static final boolean DEBUG = LogUtils.isEnabled;
    private static volatile Method setPropertyMethod;
    private static volatile Method getIntMethod;

    public static void setSystemProperty(String key, String value) {
        try {
            // The volatile field plus the second null check inside the lock means one thread does
            // the lookup and every other thread reuses the cached Method.
            if (null == setPropertyMethod) {
                synchronized (PropertyUtils.class) {
                    if (null == setPropertyMethod) {
                        Class systemPropertyClass = Class.forName("android.os.SystemProperties");
                        setPropertyMethod = systemPropertyClass.getDeclaredMethod("set", String.class, String.class);
                    }
                }
            }
            setPropertyMethod.invoke(null, key, value);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 通过反射读取系统属性的int值，失败时返回defaultValue
     */
    public static int getSystemPropertyInt(String property, int defaultValue) {
        int value = defaultValue;
        try {
            if (null == getIntMethod) {
                synchronized (PropertyUtils.class) {
                    if (null == getIntMethod) {
                        Class systemPropertyClass = Class.forName("android.os.SystemProperties");
                        getIntMethod = systemPropertyClass.getDeclaredMethod("getInt", String.class, int.class);
                    }
                }
            }
            // The default is also passed to getInt, so it comes back both when the property is
            // unset and when reflection fails; e.g. a call with default 0 yields 0 in either case.
            value = (int) getIntMethod.invoke(null, property, defaultValue);
        } catch (Throwable throwable) {
            if (DEBUG) {
                LogUtils.d(TAG, "get() called with: e = [" + throwable.toString() + "]");
            }
        }
        if (DEBUG) {
            LogUtils.d(TAG, "get() called with: value = [" + value + "]");
        }
        return value;
    }
}
