/*
 * Runs request tasks on a bounded thread pool and lets callers cancel them by tag. submit records
 * the Future of a tagged task in a static map, so a later submit or cancel with the same tag
 * interrupts the earlier task. execute bypasses the map, so those tasks cannot be cancelled by
 * tag. The map is shared by all instances, while each instance owns its own pool.
 */
package com.renvozo.pluginlib.request;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestExecutor implements Executor {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Guarded by synchronizing on the map itself. An entry leaves only on cancel or replacement,
     * not when its task finishes.
     */
    private static HashMap<String, Future> futures = new HashMap<>();
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "Request #" + counter.getAndIncrement());
        }
    };
    /**
     * Core size is CPU count minus one, clamped to 2..4, and the maximum is twice the CPU count
     * plus one: 8 CPUs give 4 core and 17 maximum threads. Extra threads start only once 128 tasks
     * are queued, and past that point execute throws RejectedExecutionException.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(Math.max(2, Math.min(CPU_COUNT - 1, 4)),
            CPU_COUNT * 2 + 1,
            60L, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(128),
            threadFactory);

    public RequestExecutor() {
        // Idle core threads also end after the 60-second keep-alive, so an unused pool holds no
        // threads.
        executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * 执行网络请求的方法
     *
     * @param tag      任务的tag
     * @param runnable 任务的runnable
     */
    public void submit(String tag, Runnable runnable) {
        synchronized (futures) {
            cancelExisting(tag);
            Future future = executor.submit(runnable);
            // A task with an empty tag still runs but is never recorded, so it cannot be cancelled
            // later.
            if (!TextUtils.isEmpty(tag)) {
                futures.put(tag, future);
            }
        }
    }

    /**
     * 取消旧的任务，保证相同tag的request不会重复执行
     *
     * @param tag 任务的tag
     */
    private void cancelExisting(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        Future future = futures.get(tag);
        if (future != null) {
            // 移除相同tag的任务
            futures.remove(tag);
            // 关闭当前任务和线程
            future.cancel(true);
        }
        // 获取当前池子的状态
        final boolean isTerminated = executor == null || executor.isTerminated();
        final boolean isShutdowm = executor == null || executor.isShutdown();
        if (isTerminated || isShutdowm) {
            // 手动进行回收当前对象
            executor = null;
            executor = new ThreadPoolExecutor(Math.max(2, Math.min(CPU_COUNT - 1, 4)),
                    CPU_COUNT * 2 + 1,
                    60L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(128),
                    threadFactory);
            executor.allowCoreThreadTimeOut(true);
        }
    }

    public void cancel(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        Future future;
        synchronized (futures) {
            future = futures.remove(tag);
        }
        // The future is taken out of the map under the lock but cancelled outside it. cancel(true)
        // interrupts the thread if the task is running.
        if (future != null && !future.isCancelled() && !future.isDone()) {
            future.cancel(true);
        }
    }
}
