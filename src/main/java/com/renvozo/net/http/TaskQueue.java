package com.renvozo.net.http;

/**
 * Each task is a ResultCallback paired with a tag; remove finds it by that tag.
 */
public interface TaskQueue {

    /**
     * enqueue
     */
    public void enqueue(ResultCallback r, Object tag);

    /**
     * clear the queue
     */
    public void clear();

    /**
     * enqueue the task first
     */
    public void enqueueFirst(ResultCallback r, Object tag);

    /**
     * remove the task with the given tag
     */
    public void remove(Object tag);
}
