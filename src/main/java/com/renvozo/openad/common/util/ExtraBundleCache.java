package com.renvozo.openad.common.util;

/**
 * Hands data from the screen that starts the reward video to that screen, beside the intent.
 */
public class ExtraBundleCache {
    private static final ExtraBundleCache INSTANCE = new ExtraBundleCache();
    private Object data;

    public static ExtraBundleCache getInstance() {
        return INSTANCE;
    }

    public synchronized Object getData() {
        return data;
    }

    public synchronized void setData(Object data) {
        this.data = data;
    }

    public synchronized void clear() {
        data = null;
    }
}
