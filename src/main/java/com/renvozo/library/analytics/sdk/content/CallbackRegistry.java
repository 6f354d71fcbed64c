/*
 * Keeps a duplicate-free list of Callback listeners and calls onChanged on each in registration
 * order. Every method locks the list object itself, so calls from different threads never
 * interleave.
 */
package com.renvozo.library.analytics.sdk.content;

import android.support.annotation.VisibleForTesting;

import java.util.ArrayList;

public class CallbackRegistry<T extends Callback> {

    private ArrayList<T> listeners = new ArrayList<T>();

    @VisibleForTesting
    CallbackRegistry(ArrayList<T> listeners) {
        // Adopts the given list directly, so the registry locks and mutates the caller's own list.
        this.listeners = listeners;
    }

    public CallbackRegistry() {
    }

    public void register(T cb) {
        synchronized (listeners) {
            // Registering null throws, whereas unregister silently ignores null.
            if (cb == null) {
                throw new NullPointerException();
            }
            if (!listeners.contains(cb)) {
                listeners.add(cb);
            }
        }
    }

    public void unregister(T cb) {
        synchronized (listeners) {
            if (cb == null) {
                return;
            }
            listeners.remove(cb);
        }
    }

    public void notifyListeners() {
        synchronized (listeners) {
            // Listeners run while the lock is held; one that registers or unregisters from
            // onChanged changes the list mid-iteration, which ArrayList reports as
            // ConcurrentModificationException.
            for (T listener : listeners) {
                listener.onChanged();
            }
        }
    }

    public int getListenerCount() {
        synchronized (listeners) {
            return listeners.size();
        }
    }
}
