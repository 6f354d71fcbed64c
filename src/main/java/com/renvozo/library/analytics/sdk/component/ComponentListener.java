package com.renvozo.library.analytics.sdk.component;

/**
 * A stored part of the SDK that loads itself on init.
 */
public interface ComponentListener {
    void init();

    boolean isLoaded();
}
