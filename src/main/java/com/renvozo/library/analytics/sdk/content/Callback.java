/*
 * Single-method listener that CallbackRegistry invokes whenever notifyListeners runs.
 */
package com.renvozo.library.analytics.sdk.content;

public interface Callback {

    void onChanged();
}
