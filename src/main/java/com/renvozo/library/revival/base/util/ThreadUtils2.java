/*
 * Gives static access to the main thread's message queue through one Handler bound to the main
 * Looper, and to two bounded thread pools for work off the main thread. Both pools are built once
 * in the static initializer and use non-daemon threads from their own factories. They share one
 * rejection policy: it evicts the oldest queued task, cancelling it first if it is a
 * CancellableTask, and then retries the new task. The main-queue helpers touch only tasks posted
 * through this Handler.
 */
package com.renvozo.library.revival.base.util;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程工具类.
 */
public class ThreadUtils2 {
    private static final String TAG = "h";

    /**
     * Bound to the main Looper at class load, so posts from any thread run on the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static ExecutorService normalExecutor;

    private static ExecutorService backgroundExecutor;

    static {
        // The normal pool has one worker and at most 10 waiting tasks; with one task running and
        // 10 waiting, the next submission evicts the oldest waiting task instead of being refused.
        normalExecutor = new ThreadPoolExecutor(1,
                1,
                0,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(10),
                new ThreadFactory() {
                    private final ThreadGroup threadGroup;
                    private final AtomicInteger threadNumber = new AtomicInteger(1);
                    private static final String THREAD_NAME = "revival_normal_single";

                    {
                        // The thread group is the security manager's when one is installed;
                        // otherwise it is the group of the thread that loads this class.
                        threadGroup = System.getSecurityManager() != null
                                ? System.getSecurityManager().getThreadGroup()
                                : Thread.currentThread().getThreadGroup();
                    }

                    @Override
                    public Thread newThread(@NonNull Runnable r) {
                        // Threads are named revival_normal_single1, revival_normal_single2 and so
                        // on; a stack size of 0 leaves the platform default.
                        Thread thread = new Thread(threadGroup, r,
                                THREAD_NAME + threadNumber.getAndIncrement(),
                                0);
                        // New threads inherit daemon status and priority from the creating thread,
                        // so both are reset here.
                        if (thread.isDaemon()) {
                            thread.setDaemon(false);
                        }
                        if (thread.getPriority() != Thread.NORM_PRIORITY) {
                            thread.setPriority(Thread.NORM_PRIORITY);
                        }
                        return thread;
                    }
                },
                new DiscardOldestHandler());

        // The background pool adds threads beyond the first only once its 20-slot queue is full,
        // up to 4 in all. With 4 running and 20 queued (24 tasks), the 25th evicts the oldest
        // queued task. The extra threads end after 20 ms idle.
        backgroundExecutor = new ThreadPoolExecutor(1,
                4,
                20,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(20),
                new ThreadFactory() {
                    private final ThreadGroup threadGroup;
                    private final AtomicInteger threadNumber = new AtomicInteger(1);
                    private static final String THREAD_NAME = "revival_background_single";

                    {
                        threadGroup = System.getSecurityManager() != null
                                ? System.getSecurityManager().getThreadGroup()
                                : Thread.currentThread().getThreadGroup();
                    }

                    @Override
                    public Thread newThread(@NonNull Runnable r) {
                        Thread thread = new Thread(threadGroup, r,
                                THREAD_NAME + threadNumber.getAndIncrement(),
                                0);
                        if (thread.isDaemon()) {
                            thread.setDaemon(false);
                        }
                        // MIN_PRIORITY + 3 is priority 4, one below NORM_PRIORITY, so these
                        // threads rank below those of the normal pool.
                        if (thread.getPriority() != Thread.MIN_PRIORITY + 3) {
                            thread.setPriority(Thread.MIN_PRIORITY + 3);
                        }
                        return thread;
                    }
                },
                new DiscardOldestHandler());
    }

    /**
     * 将参数的任务放在主线程执行, 若在主线程调用, 则直接执行.
     *
     * @param runnable 待执行的任务.
     */
    public static void runOnMainThread(@NonNull Runnable runnable) {
        LogUtils2.debug(TAG, "runOnMainUI runnable = " + runnable);
        // A thread without a Looper gets null here, which also differs from the main Looper, so it
        // posts too; on the main thread the task runs before this method returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * 将参数的任务"延迟"放在主线程执行.
     *
     * @param runnable    待执行的任务.
     * @param delayMillis 延迟多长时间执行, 单位为毫秒.
     */
    public static void runOnMainThreadDelayed(@NonNull Runnable runnable, long delayMillis) {
        LogUtils2.debug(TAG, "runOnMainUI runnable = " + runnable + " delay = " + delayMillis);
        // This always posts, even from the main thread, so the task never runs inline.
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * 推送任务到消息队列前面.
     */
    public static void runAtFrontOfMainQueue(@NonNull Runnable runnable) {
        mainHandler.postAtFrontOfQueue(runnable);
    }

    /**
     * 在指定时间将任务放在主线程执行.
     */
    public static void runOnMainThreadAtTime(@NonNull Runnable runnable, long uptimeMillis) {
        // uptimeMillis is on the SystemClock.uptimeMillis time base, as Handler.postAtTime
        // expects.
        mainHandler.postAtTime(runnable, uptimeMillis);
    }

    /**
     * 从主线程的等待队列中移除参数的任务.
     */
    public static void removeMainCallback(@NonNull Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * 从主线程的等待队列中移除所有任务.
     */
    public static void removeAllMainCallbacks() {
        // A null token removes every pending callback and message of this Handler only; work
        // posted through other Handlers on the main Looper stays.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Looper.myQueue returns the calling thread's queue, so callers off the main thread hop to the
     * main thread first to register on its MessageQueue.
     */
    public static void addIdleHandler(final MessageQueue.IdleHandler idleHandler) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Looper.myQueue().addIdleHandler(idleHandler);
        } else {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Looper.myQueue().addIdleHandler(idleHandler);
                }
            });
        }
    }

    /**
     * 将参数的任务放到普通线程池中执行.
     */
    public static void executeNormal(@NonNull Runnable runnable) {
        normalExecutor.execute(runnable);
    }

    /**
     * 将参数的任务放到后台线程池中执行.
     */
    public static void executeBackground(@NonNull Runnable runnable) {
        backgroundExecutor.execute(runnable);
    }

    /**
     * 当前线程.
     *
     * @return currentThread
     */
    public static Thread currentThread() {
        return Thread.currentThread();
    }

    /**
     * 当前线程name.
     *
     * @return currentThread name
     */
    public static String getCurrentThreadName() {
        return currentThread().getName();
    }

    /**
     * 设置当前线程name.
     */
    public static void setCurrentThreadName(String name) {
        currentThread().setName(name);
    }

    /**
     * 判断当前线程是否是主线程.
     *
     * @return 是否是主线程
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == currentThread();
    }

    /**
     * 查询当前线程是否中断.
     *
     * @return 线程是否中断
     */
    public static boolean isCurrentThreadInterrupted() {
        return currentThread().isInterrupted();
    }

    /**
     * DiscardOldestHandler calls cancel() on a task of this type when it evicts the task unrun
     * from a full queue.
     */
    public interface CancellableTask extends Runnable {

        void cancel();
    }

    private static class DiscardOldestHandler implements RejectedExecutionHandler {

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            // A pool that is shut down drops the new task without notice. Otherwise the head of
            // the queue, which is the oldest waiting task, is removed to make room, and the new
            // task goes back through execute.
            if (!executor.isShutdown()) {
                Runnable discard = executor.getQueue().poll();
                if (discard instanceof CancellableTask) {
                    ((CancellableTask) discard).cancel();
                }
                executor.execute(r);
            }
        }
    }

}
