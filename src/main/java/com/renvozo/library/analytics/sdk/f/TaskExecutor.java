package com.renvozo.library.analytics.sdk.f;

/**
 * Runs tasks off the caller's thread.
 */
public interface TaskExecutor {
    void execute(Runnable task);
}
