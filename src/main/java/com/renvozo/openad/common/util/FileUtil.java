package com.renvozo.openad.common.util;

/**
 * Builds an object from its class name through its no-argument constructor; the network adapters
 * are found this way so that a missing adapter library only turns off that network.
 */
public class FileUtil {

    @SuppressWarnings("unchecked")
    public static <T> T newInstance(String className) {
        if (className == null || className.length() == 0) {
            return null;
        }
        try {
            return (T) Class.forName(className).newInstance();
        } catch (Throwable e) {
            if (LogUtils.isEnabled)
                LogUtils.e("FileUtil", "newInstance " + className + " failed: " + e);
            return null;
        }
    }

    public static <T> T createInstance(String className) {
        return newInstance(className);
    }
}
