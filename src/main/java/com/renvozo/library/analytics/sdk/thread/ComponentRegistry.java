package com.renvozo.library.analytics.sdk.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.MessageQueue;

import com.renvozo.library.analytics.sdk.f.TaskExecutor;

/**
 * One worker thread ("MtAnalytics-worker") that runs the SDK's tasks in order; idle handlers
 * registered here run when its queue is empty.
 */
public final class ComponentRegistry implements TaskQueue {
    private static volatile ComponentRegistry instance;
    private final Handler handler;

    private ComponentRegistry() {
        HandlerThread thread = new HandlerThread("MtAnalytics-worker");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static ComponentRegistry getInstance() {
        if (instance == null) {
            synchronized (ComponentRegistry.class) {
                if (instance == null) {
                    instance = new ComponentRegistry();
                }
            }
        }
        return instance;
    }

    public static TaskExecutor getExecutor() {
        return getInstance();
    }

    public static void register(final MessageQueue.IdleHandler idleHandler) {
        getInstance().handler.getLooper().getQueue().addIdleHandler(idleHandler);
    }

    @Override
    public void post(Runnable task) {
        handler.post(task);
    }

    @Override
    public void postAtFront(Runnable task) {
        handler.postAtFrontOfQueue(task);
    }

    @Override
    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
