package com.renvozo.library.analytics.sdk.f;

/**
 * A component whose set-up is onStart and whose state is isAvailable.
 */
public abstract class BaseComponent implements ComponentListener {
    private volatile boolean started;

    public void onStart() {
        started = true;
    }

    /**
     * Runs onStart first if init has not run yet.
     */
    protected void ensureStarted() {
        if (!started) {
            synchronized (this) {
                if (!started) {
                    onStart();
                }
            }
        }
    }

    public abstract boolean isAvailable();

    @Override
    public void initialize() {
        onStart();
    }

    @Override
    public boolean hasError() {
        return !isAvailable();
    }
}
