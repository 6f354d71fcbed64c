package com.renvozo.openad.common.util;

import android.os.Handler;
import android.os.Looper;

import com.renvozo.openad.data.support.ThreadPoolManager;

/**
 * Posts work to the main thread or to the SDK's task pool.
 */
public class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs at once on the main thread, else posts it there. */
    public static void runOnMainUI(Runnable runnable) {
        if (isOnMainThread()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Queues it ahead of the main thread's other messages. */
    public static void runOnMainUIAtFront(Runnable runnable) {
        MAIN.postAtFrontOfQueue(runnable);
    }

    public static void post(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** Runs it on the task pool. */
    public static void run(Runnable runnable) {
        ThreadPoolManager.taskExecutor.execute(runnable);
    }
}
