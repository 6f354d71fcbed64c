/*
 * Runs work on the main thread through one shared Handler and on two small thread pools.
 * normalExecutor runs tasks one at a time in the order they are submitted, and backgroundExecutor
 * runs at most two at a lower priority. Each pool queues up to ten waiting tasks. When a queue is
 * full and no further thread can start, the oldest waiting task is dropped to admit the new one,
 * so submitted work can be lost without notice. The remaining helpers inspect or rename the
 * current thread.
 */
package com.mt.mttt.util;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.NonNull;

import com.renvozo.openad.common.util.LogUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils2 {

    private static final String TAG = "";
    /**
     * Every main-thread post in this class goes through this one handler, so
     * removeAllMainCallbacks also clears work posted by other callers.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    //单线程普通任务队列
    private static ExecutorService normalExecutor = new ThreadPoolExecutor(
            /*corePoolSize*/1,
            /*maximumPoolSize*/1,
            /*keepAliveTime*/0L, TimeUnit.MILLISECONDS,
            /*workQueue*/new LinkedBlockingQueue<Runnable>(10),
            /*threadFactory*/new ThreadFactory() {
        // With core and max size 1, tasks run strictly one after another; threads are named
        // mttt_normal_single1, mttt_normal_single2 and so on as replacements are created.
        private final String NAME_PREFIX = "mttt_normal_single";
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        {
            SecurityManager s = System.getSecurityManager();
            // Threads join the SecurityManager's group if one is installed, otherwise the group of
            // the thread that creates them.
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread t = new Thread(group, r, NAME_PREFIX + threadNumber.getAndIncrement(),
                    0);
            // New threads are forced to be non-daemon and to run at NORM_PRIORITY, whatever the
            // creating thread's settings are.
            if (t.isDaemon()) t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    },
            /*handler*/new ThreadPoolExecutor.DiscardOldestPolicy());
    //后台任务队列
    private static ExecutorService backgroundExecutor = new ThreadPoolExecutor(
            /*corePoolSize*/0,
            /*maximumPoolSize*/2,
            /*keepAliveTime*/0L, TimeUnit.MILLISECONDS,
            /*workQueue*/new LinkedBlockingQueue<Runnable>(10),
            /*threadFactory*/new ThreadFactory() {
        // With core size 0 the pool runs one thread while tasks queue, and starts a second only
        // once ten tasks are waiting; a keep-alive of 0 ends idle threads at once.
        private final String NAME_PREFIX = "mttt_background_single";
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        {
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            Thread t = new Thread(group, r, NAME_PREFIX + threadNumber.getAndIncrement(),
                    0);
            if (t.isDaemon()) t.setDaemon(false);
            // One step below NORM_PRIORITY (5 becomes 4), so background tasks yield to normal
            // ones.
            if (t.getPriority() != Thread.NORM_PRIORITY - 1)
                t.setPriority(Thread.NORM_PRIORITY - 1);
            return t;
        }
    },
            /*handler*/new ThreadPoolExecutor.DiscardOldestPolicy());

    public ThreadUtils2() {
    }

    public static void runOnMainThread(@NonNull Runnable r) {
        LogUtils.d(TAG, "runOnMainUI runnable = " + r);
        // On the main thread the Runnable runs synchronously before this returns; on any other
        // thread it is posted and runs later.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(r);
        } else {
            r.run();
        }
    }

    public static void runOnMainThreadDelayed(@NonNull Runnable r, long millis) {
        LogUtils.d(TAG, "runOnMainUI runnable = " + r + " delay = " + millis);
        // Always posts, even on the main thread; millis is a delay measured from now.
        mainHandler.postDelayed(r, millis);
    }

    public static void postAtFrontOfQueue(@NonNull Runnable r) {
        // The Runnable jumps ahead of every message already queued on the main thread.
        mainHandler.postAtFrontOfQueue(r);
    }

    public static void postAtTime(@NonNull Runnable r, long millis) {
        // millis is an absolute SystemClock.uptimeMillis time, not a delay.
        mainHandler.postAtTime(r, millis);
    }


    public static void removeMainCallback(@NonNull Runnable r) {
        // Only removes pending posts of this exact Runnable instance; a run already in progress is
        // unaffected.
        mainHandler.removeCallbacks(r);
    }

    public static void removeAllMainCallbacks() {
        // A null token removes every pending callback and message on the shared handler.
        mainHandler.removeCallbacksAndMessages(null);
    }


    public static void addIdleHandler(final MessageQueue.IdleHandler handler) {
        // 主线程消息队列空闲回调，只允许在主现在添加
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Looper.myQueue().addIdleHandler(handler);
        } else {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // This runs on the main thread via runOnMainThread, so Looper.myQueue()
                    // resolves to the main queue there.
                    Looper.myQueue().addIdleHandler(handler);
                }
            });
        }
    }


    public static void executeNormal(@NonNull Runnable r) {
        normalExecutor.execute(r);
    }

    public static void executeBackground(@NonNull Runnable r) {
        backgroundExecutor.execute(r);
    }


    public static Thread currentThread() {
        return Thread.currentThread();
    }

    public static String currentThreadName() {
        return currentThread().getName();
    }

    public static void setCurrentThreadName(String name) {
        currentThread().setName(name);
    }

    public static boolean isMainThread() {
        // Compares thread identity, which is equivalent to the Looper comparison that
        // runOnMainThread uses.
        return Looper.getMainLooper().getThread() == currentThread();
    }

    public static boolean isCurrentInterrupted() {
        return currentThread().isInterrupted();
    }

    /**
     * Exposes the background pool as a plain Executor; tasks given to it share the same ten-slot
     * queue and discard rule.
     */
    public static Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }
}
