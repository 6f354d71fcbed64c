package com.renvozo.library.analytics.sdk.thread;

import com.renvozo.library.analytics.sdk.f.TaskExecutor;

/**
 * The SDK's serial work queue.
 */
public interface TaskQueue extends TaskExecutor {
    void post(Runnable task);

    void postAtFront(Runnable task);

    void postDelayed(Runnable task, long delayMillis);
}
