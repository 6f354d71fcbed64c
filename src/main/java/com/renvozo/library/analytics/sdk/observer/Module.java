package com.renvozo.library.analytics.sdk.observer;

/**
 * Told when the app comes to the foreground or goes to the background.
 */
public interface Module {
    void onForeground();

    void onBackground();
}
