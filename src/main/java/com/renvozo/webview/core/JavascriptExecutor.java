/*
 * Runs a JavaScript expression in a CommonWebView and hands its result to a Java callback through
 * a prompt() round trip. execute stores the callback under a new numeric key and loads a
 * javascript: URL whose prompt message is the command prefix plus that key, with the expression's
 * value as the prompt's default text. handlePrompt later reads the key back out of the message,
 * removes the matching callback and posts it the unescaped value. Both methods share the callback
 * map and counter, and clear drops any callbacks still waiting.
 */
package com.renvozo.webview.core;

import android.text.TextUtils;

import com.renvozo.webview.utils.ThreadUtils;
import com.renvozo.webview.utils.WebUtils;

import java.util.HashMap;
import java.util.Map;

public class JavascriptExecutor {
    public static final String commandPrefix = "MTJs:commonJsExecute";
    private static final String logTag = "CommonWebView[JavascriptExecutor]";

    private Map<String, JsResultCallback> callbacks = new HashMap<>();
    private long callbackId = 0;

    public static boolean isExecuteCommand(String message) {
        return !TextUtils.isEmpty(message) && message.startsWith(commandPrefix);
    }

    public void execute(final CommonWebView commonWebView, String js, JsResultCallback resultCallback) {
        // Keys come from a pre-increment, so the first call after construction or clear uses "1".
        String key = String.valueOf(++callbackId);
        callbacks.put(key, resultCallback);
        WebUtils.logInfo(logTag, "put key:" + key + " [" + hashCode() + "]");
        String url = "javascript:prompt('" + commandPrefix + "#" + key + "'," + js + ")";
        commonWebView.loadUrl(url);
    }

    public void clear() {
        WebUtils.logInfo(logTag, "clear");
        callbacks.clear();
        callbackId = 0;
    }

    public boolean handlePrompt(String message, String value) {
        if (TextUtils.isEmpty(message) || !message.startsWith(commandPrefix)) {
            return false;
        }

        // A message of "MTJs:commonJsExecute#3" splits into two parts and gives key "3"; one with
        // no '#' or with extra '#' characters is refused.
        String[] keys = message.split("#");
        if (keys.length != 2) {
            return false;
        }
        final String key = keys[1];
        value = WebUtils.unescapeUnicode(value);
        final String v = value;

        WebUtils.logError(logTag, "[" + key + "]onReceiveValue:" + value);
        JsResultCallback callback = callbacks.remove(key);
        WebUtils.logInfo(logTag, "remove key:" + key + " [" + hashCode() + "]");
        if (callback != null) {
            final JsResultCallback jsResultCallback = callback;
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    jsResultCallback.onReceiveValue(v);
                }
            });
        } else {
            WebUtils.logWarning(logTag, "callback is null");
        }
        // True means the prompt belonged to this executor and was consumed, even when no callback
        // was waiting for that key.
        return true;
    }
}
