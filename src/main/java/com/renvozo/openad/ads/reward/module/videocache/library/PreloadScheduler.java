package com.renvozo.openad.ads.reward.module.videocache.library;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.speed.DispatcherProvider;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.TaskExecutor;
import com.renvozo.openad.common.util.LogUtils;

import java.util.LinkedList;

/**
 * Queues preload tasks and runs them one at a time on TaskExecutor. submit fills unset limits from
 * the dispatch config, drops the oldest queued task when the queue is full, and tries to start the
 * head. A finished task or an onBytesLoaded call tries again. The queue, the running flag and the
 * byte count are all guarded by lock. A head task that cannot run blocks every task behind it.
 */
public class PreloadScheduler {

    private static final int DEFAULT_QUEUE_SIZE = 5;
    private static final int DEFAULT_MAX_LENGTH = 1000;
    private static final int DEFAULT_BUFFER_SIZE = 512 * 1024;
    private static PreloadScheduler instance;

    /**
     * The oldest task sits at the head, and only the head is ever considered for running.
     */
    private LinkedList<Preloader.Task> queue = new LinkedList<>();
    private boolean running = false;
    private final Object lock = new Object();
    /**
     * Running total from onBytesLoaded that nothing here resets. Once it is positive,
     * normal-priority tasks no longer start.
     */
    private int bytesLoaded = 0;

    public static PreloadScheduler getInstance() {
        if (instance == null) {
            instance = new PreloadScheduler();
        }
        return instance;
    }

    private int getMaxQueueSize() {
        int count = DispatcherProvider.getDispatchConfig().getPreloadQueueSize();
        return count > 0 ? count : DEFAULT_QUEUE_SIZE;
    }

    private int getMaxLength() {
        // Supplies the default time limit; the config's timeout is cast down to int.
        int duration = (int) DispatcherProvider.getDispatchConfig().getPreloadTimeout();
        return duration > 0 ? duration : DEFAULT_MAX_LENGTH;
    }

    private int getBufferSize() {
        int size = (int) DispatcherProvider.getDispatchConfig().getPreloadSize();
        return size > 0 ? size : DEFAULT_BUFFER_SIZE;
    }

    public void submit(Preloader.Task task) {
        final int maxQueueSize = getMaxQueueSize();
        final int bufferSize = getBufferSize();
        final int maxLength = getMaxLength();

        ProxyRequest request = task.getRequest();
        // Only limits still at 0 are filled. A time limit of -1, which is ProxyRequest's default,
        // stays unlimited and is not replaced.
        if (request.getSizeLimit() == 0) {
            request.setSizeLimit(bufferSize);
        }

        if (request.getTimeLimit() == 0) {
            request.setTimeLimit(maxLength);
        }
        synchronized (lock) {
            // When the queue is full, the oldest waiting task is discarded without running. For
            // example, with a size of 5, the sixth queued task evicts the first.
            if (queue.size() >= maxQueueSize) {
                Runnable r = queue.poll();
                if (LogUtils.isEnabled) {
                    LogUtils.d("[videocache] larger than maxQueueSize, poll " + r);
                }
            }

            queue.offer(task);
        }
        // This call happens outside the lock; runNextTask takes the lock again itself.
        runNextTask();
    }

    public void onBytesLoaded(int bytes) {
        synchronized (lock) {
            this.bytesLoaded += bytes;
        }
        runNextTask();
    }

    private void runNextTask() {
        synchronized (lock) {
            if (queue.isEmpty()) {
                return;
            }

            // The head is peeked first and polled only after canRun agrees, so a blocked task
            // keeps its place.
            Preloader.Task task = queue.peek();
            if (!canRun(task.getRequest())) {
                return;
            }
            queue.poll();
            // running stays true until TaskWrapper reports that the task has finished.
            running = true;

            TaskExecutor.execute(new TaskWrapper(task));
        }
    }

    /**
     * Normal priority runs only when nothing is running and no bytes have been reported. High
     * priority waits only for the running task. Any other priority, such as highest, starts even
     * while another task runs.
     */
    private boolean canRun(ProxyRequest request) {
        if (request.getPriority() == ProxyRequest.PRIORITY_NORMAL) {
            if (running) {
                return false;
            } else if (bytesLoaded > 0) {
                return false;
            }
        } else if (request.getPriority() == ProxyRequest.PRIORITY_HIGH) {
            if (running) {
                return false;
            }
        }
        return true;
    }

    private void onTaskFinished() {
        synchronized (lock) {
            running = false;
        }
        runNextTask();
    }

    /**
     * Clears only the waiting tasks; a task already handed to TaskExecutor keeps going.
     */
    public void cancelAll() {
        synchronized (lock) {
            queue.clear();
        }
    }

    private class TaskWrapper implements Runnable {
        private Preloader.Task task;

        public TaskWrapper(Preloader.Task task) {
            this.task = task;
        }

        @Override
        public void run() {
            task.run();
            onTaskFinished();
        }
    }
}
