package com.renvozo.library.analytics.sdk.observer;

/**
 * The listener to register for updates about the status of an object.
 */
public interface StatusListener {
    int STATE_STARTED = 101;
    int STATE_STOPPED = 102;
    int STATE_PAUSED = 103;
    /**
     * 0 is what an int status holds before any state is set, and it sits outside the 101–103
     * range.
     */
    int STATE_NONE = 0;

    /**
     * Called when the status changed.
     *
     * @param status new status of the object.
     */
    public void onStatusChanged(int status);
}
