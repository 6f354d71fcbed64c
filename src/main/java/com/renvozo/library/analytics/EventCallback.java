/*
 * Callback that receives an event name with an integer code.
 */
package com.renvozo.library.analytics;

public interface EventCallback {
    void onEvent(String name, int code);
}
