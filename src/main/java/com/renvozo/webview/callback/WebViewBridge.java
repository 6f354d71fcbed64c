/*
 * The host-side contract that the WebView layer calls for dialogs, proxied script calls and
 * requests, URL loading, JS calls and settings. Abstract methods must be implemented. The default
 * methods do nothing, return false, or route GET and POST through invokeScript or
 * invokeScriptWithHeaders, so a host that implements those two gets request proxying with no
 * further code.
 */
package com.renvozo.webview.callback;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.renvozo.webview.mtscript.ProxyRequest;
import com.renvozo.webview.mtscript.WebViewConfig;
import com.renvozo.webview.mtscript.ScriptEventListener;

import java.util.HashMap;

public interface WebViewBridge {

    void showConfirm(Context context, String message, String notice, LifecycleCallback callback);

    void showPrompt(Context context, String message, String defaultValue, String okText, String cancelText, DialogCallback callback);

    void showDialog(Context context, String message, String okText, int requestCode, DialogCallback callback);

    /**
     * Notified when the confirm dialog opens and closes.
     */
    interface LifecycleCallback {
        void onOpen();

        void onClose();
    }

    /**
     * onStart is deprecated, leaving onResult and onFinish as the dialog's result and completion
     * signals.
     */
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
     * 显示或隐藏加载框
     */
    void setLoading(boolean flag);

    boolean needsBackgroundPrepare();

    String buildShareData(boolean b);

    /**
     * 拦截打开相册，true 表示宿主已处理
     */
    default boolean interceptAlbum(Activity activity, String data) {
        // The default false reports that the host did not handle the album request.
        return false;
    }

    /**
     * 拦截打开相机，true 表示宿主已处理
     */
    default boolean interceptCamera(Activity activity, String data) {
        // The default false reports that the host did not handle the camera request.
        return false;
    }

    /**
     * 打开新的 WebView 页面
     */
    default void openWebView(Activity activity, boolean isLocal, String url, String data, WebViewConfig config) {
    }

    /**
     * 代理 GET 请求，由宿主执行
     */
    default String getRequest(Context context, String url, HashMap<String, String> headers, ProxyRequest proxyRequest) {
        // GET sends no params: null params go to invokeScript when headers is null, and to
        // invokeScriptWithHeaders otherwise, with the url passed in the scriptAction position.
        return headers == null ? invokeScript(context, url, null, proxyRequest)
                : invokeScriptWithHeaders(context, url, null, headers, proxyRequest);
    }

    /**
     * 代理 POST 请求，由宿主执行
     */
    default String postRequest(Context context, String url, HashMap<String, String> params, HashMap<String, String> headers, ProxyRequest proxyRequest) {
        // Same split as getRequest but with params forwarded; only a null headers map selects
        // invokeScript.
        return headers == null ? invokeScript(context, url, params, proxyRequest)
                : invokeScriptWithHeaders(context, url, params, headers, proxyRequest);
    }

    /**
     * 代理请求失败
     */
    default void showError(Context context, WebView webView, String url) {
    }

    /**
     * Deprecated overload taking the alternate SDK WebView type; like the platform overload, it
     * does nothing by default.
     */
    @Deprecated
    default void showError(Context context, com.tencent.smtt.sdk.WebView webView, String url) {
    }

    /**
     * url 加载回调
     */
    default void onUrlLoaded(Context context, WebView webView, String url) {

    }

    /**
     * Deprecated overload for the alternate SDK WebView type; it does nothing by default, like the
     * platform overload.
     */
    @Deprecated
    default void onUrlLoaded(Context context, com.tencent.smtt.sdk.WebView webView, String url) {

    }
}
