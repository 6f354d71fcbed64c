package com.renvozo.library.analytics.sdk.observer;

/**
 * A value handed to observers, with the time it was made.
 */
public class Holder<T> {
    public final T data;
    public final long time;
    public final long usingTime;

    public Holder(T data) {
        this(data, System.currentTimeMillis(), android.os.SystemClock.elapsedRealtime());
    }

    public Holder(T data, long time, long usingTime) {
        this.data = data;
        this.time = time;
        this.usingTime = usingTime;
    }
}
