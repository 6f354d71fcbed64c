package com.renvozo.library.analytics.sdk.f;

/**
 * A part of the SDK that is set up on the init thread.
 */
public interface ComponentListener {
    void initialize();

    boolean hasError();
}
