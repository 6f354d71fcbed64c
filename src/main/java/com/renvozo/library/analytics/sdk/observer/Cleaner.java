package com.renvozo.library.analytics.sdk.observer;

/**
 * Called once after init with the current process id.
 */
public interface Cleaner {
    void onStart(Holder<String> holder);
}
