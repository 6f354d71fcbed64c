/*
 * Runs background tasks on one lazily created shared pool whose threads are named
 * VideoCache-N-thread-M. execute and remove ignore a null task and only log pool exceptions when
 * debug logging is on, so callers never see a rejection. createFixedPool builds separate
 * fixed-size pools with the same naming.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {

    private static ThreadPoolExecutor pool;

    public static void execute(Runnable command) {
        if (command == null) {
            return;
        }
        ThreadPoolExecutor pool = getPool();
        if (pool == null) {
            return;
        }
        try {
            pool.execute(command);
        } catch (Exception e) {
            if (DispatchLog.isDebugEnabled()) {
                DispatchLog.errorDefaultTag(e.getMessage());
            }
        }
    }

    public static void remove(Runnable command) {
        if (command == null) {
            return;
        }
        ThreadPoolExecutor pool = getPool();
        if (pool == null) {
            return;
        }
        try {
            pool.remove(command);
            // purge drops cancelled Future tasks still waiting in the queue.
            pool.purge();
        } catch (Exception e) {
            if (DispatchLog.isDebugEnabled()) {
                DispatchLog.errorDefaultTag(e.getMessage());
            }
        }
    }

    public static synchronized ThreadPoolExecutor getPool() {
        if (pool == null) {
            // cached pool with one core thread per cpu, core threads may time out
            pool = (ThreadPoolExecutor) Executors.newCachedThreadPool(new NamedThreadFactory());
            // The cached pool has an unbounded maximum and a hand-off queue; raising the core size
            // to the cpu count keeps that many threads, and the positive keep-alive set next is
            // what allowCoreThreadTimeOut requires.
            pool.setCorePoolSize(Runtime.getRuntime().availableProcessors());
            pool.setKeepAliveTime(10, TimeUnit.SECONDS);
            pool.allowCoreThreadTimeOut(true);
        }
        return pool;
    }

    public static ThreadPoolExecutor createFixedPool(int nThreads) {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(nThreads);
        // Workers are created only when tasks arrive, so setting the factory here still names
        // every thread.
        executor.setThreadFactory(new NamedThreadFactory());
        return executor;
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;
        private static final AtomicInteger poolNumber = new AtomicInteger(1);

        public NamedThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            // The prefix takes a process-wide pool number, e.g. the second factory gives
            // VideoCache-2-thread-, and its threads are numbered from 1.
            namePrefix = "VideoCache-" + poolNumber.getAndIncrement() + "-" + "thread" + "-";
        }

        @Override
        public Thread newThread(Runnable r) {
            String name = namePrefix + threadNumber.getAndIncrement();
            Thread t = new Thread(r, name);
            // A new thread inherits daemon status and priority from its creator, so both are reset
            // to non-daemon and normal priority.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            if (t.getPriority() != Thread.NORM_PRIORITY) {
                t.setPriority(Thread.NORM_PRIORITY);
            }
            return t;
        }
    }
}
