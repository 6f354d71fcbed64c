package com.renvozo.webview.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 在主线程执行
     */
    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
