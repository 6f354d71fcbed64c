package com.mt.mttt;

import java.lang.reflect.Field;

/**
 * Robolectric keeps static state between tests run in one JVM, while the app's process-wide
 * singletons assume one start per process. Tests that start the app call reset() first, so each
 * one starts as a new process would.
 */
public final class FreshProcess {
    private FreshProcess() {
    }

    public static void reset() {
        clear("com.renvozo.library.analytics.AbsClient", "clientHolder");
    }

    private static void clear(String className, String fieldName) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className + "." + fieldName, e);
        }
    }
}
