package com.renvozo.webview.core;

import android.webkit.ValueCallback;

/**
 * 执行 JS 后的结果回调
 */
public abstract class JsResultCallback implements ValueCallback<String> {

    @Override
    public void onReceiveValue(String value) {
        onResult(value);
    }

    public abstract void onResult(String value);
}
