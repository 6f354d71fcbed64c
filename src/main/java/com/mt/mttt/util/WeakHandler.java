/*
 * Base Handler that keeps its owner only through a WeakReference, so queued messages do not keep
 * the owner reachable. Subclasses read the owner with getParent while handling messages and must
 * skip the work when it returns null. The four constructors mirror Handler's; the forms without a
 * Looper bind to the calling thread's Looper.
 */
package com.mt.mttt.util;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public abstract class WeakHandler<ParentType> extends Handler {
    protected WeakReference<ParentType> parent;

    public WeakHandler(ParentType parent) {
        super();
        this.parent = new WeakReference<>(parent);
    }

    public WeakHandler(ParentType parent, Callback callback) {
        super(callback);
        this.parent = new WeakReference<>(parent);
    }

    public WeakHandler(ParentType parent, Looper looper) {
        super(looper);
        this.parent = new WeakReference<>(parent);
    }

    public WeakHandler(ParentType parent, Looper looper, Callback callback) {
        super(looper, callback);
        this.parent = new WeakReference<>(parent);
    }

    protected ParentType getParent() {
        // Null once the owner has been collected, and also when a subclass has set the parent
        // field to null.
        return parent != null ? parent.get() : null;
    }
}
