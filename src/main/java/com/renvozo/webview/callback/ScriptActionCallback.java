/*
 * Invoked with a context, an action name, its string parameters and the cbFunc string.
 */
package com.renvozo.webview.callback;

import android.content.Context;

import java.util.HashMap;

public interface ScriptActionCallback {
    void onInvoke(Context context, String action, HashMap<String, String> params, String cbFunc);
}
