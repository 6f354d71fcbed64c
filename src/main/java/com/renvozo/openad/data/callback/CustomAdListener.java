package com.renvozo.openad.data.callback;

/**
 * Listener of a self-rendered (native) ad load; the adapters take it but load none yet.
 */
public interface CustomAdListener extends AdFailedListener {
}
