package com.renvozo.webview.callback;

import android.content.Context;
import android.webkit.WebView;

import com.renvozo.webview.mtscript.ProxyRequest;
import com.renvozo.webview.mtscript.ScriptEventListener;

import java.util.HashMap;

public interface WebViewBridge {

    void showConfirm(Context context, String message, String notice, LifecycleCallback callback);

    void showPrompt(Context context, String message, String defaultValue, String okText, String cancelText, DialogCallback callback);

    void showDialog(Context context, String message, String okText, int requestCode, DialogCallback callback);

    interface LifecycleCallback {
        void onOpen();

        void onClose();
    }

    interface DialogCallback {
        @Deprecated
        void onStart();

        void onResult(String result);

        void onFinish();
    }

    String invokeScript(Context context, String scriptAction, HashMap<String, String> params, ProxyRequest proxyRequest);

    String invokeScriptWithHeaders(Context context, String scriptAction, HashMap<String, String> params, HashMap<String, String> headers, ProxyRequest proxyRequest);

    void loadUrl(Context context, String url, HashMap<String, String> headers);

    void callJs(Context context, boolean sync, String data, String url, ScriptEventListener listener);

    boolean isSchemeSupported(Context context, String scheme);

    void setCookieEnabled(Context context, boolean enable);

    void setLoadImages(Context context, boolean enable);

    boolean canOpen(Context context, String openUrl);

    /**
     * url 加载回调
     */
    default void onUrlLoaded(Context context, WebView webView, String url) {

    }

    @Deprecated
    default void onUrlLoaded(Context context, com.tencent.smtt.sdk.WebView webView, String url) {

    }
}
