package com.renvozo.webview.listener;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import com.renvozo.webview.core.CommonWebView;

/**
 * Page load and interception callbacks. The page lifecycle callbacks do nothing by default and
 * come in two overloads: one for the Android WebView and a deprecated one for the Tencent SDK
 * WebView. Overriding one overload leaves the other empty. The four boolean methods have no
 * default, so every implementer must supply them; returning true marks the event as handled or
 * intercepted.
 */
public interface CommonWebViewListener {

    /**
     * H5 页面开始加载
     *
     * @param url 开始加载的 url
     */
    default void onPageStarted(WebView webView, String url, Bitmap favIcon) {
    }

    /**
     * H5 页面开始加载
     *
     * @param url 开始加载的 url
     */
    @Deprecated
    default void onPageStarted(com.tencent.smtt.sdk.WebView webView, String url, Bitmap favIcon) {
    }

    /**
     * H5 页面加载完成
     *
     * @param url 加载完成的 url
     */
    default void onPageSuccess(WebView webView, String url) {
    }

    /**
     * H5 页面加载完成
     *
     * @param url 加载完成的 url
     */
    @Deprecated
    default void onPageSuccess(com.tencent.smtt.sdk.WebView webView, String url) {
    }

    /**
     * H5 页面加载异常
     *
     * @param failingUrl 加载错误的 url
     */
    default void onPageError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    /**
     * H5 页面加载异常
     *
     * @param failingUrl 加载错误的 url
     */
    @Deprecated
    default void onPageError(com.tencent.smtt.sdk.WebView webView, int errorCode, String description, String failingUrl) {
    }

    /**
     * 对于一些自定义的 schema 协议，如果返回执行了某种动作，需要将其拦截处理，事件会向调用方透传
     *
     * @return 如果处理了相关事件，则返回 true
     */
    boolean onExecuteUnKnownScheme(CommonWebView webView, Uri uri);

    /**
     * 如果返回执行了某种动作，需要将其拦截处理，事件会向调用方透传
     *
     * @return true 表示拦截执行
     */
    boolean onInterruptExecuteScript(CommonWebView webView, Uri uri);

    /**
     * 如果返回执行了某种动作，需要将其拦截处理，事件会向调用方透传
     *
     * @return true 表示拦截初始化 js
     */
    boolean onInterruptInitJavaScript(CommonWebView webView);

    /**
     * 如果返回执行了某种动作，需要将其拦截处理，事件会向调用方透传
     *
     * @return true 表示拦截事件
     */
    boolean onInterruptDownloadStart(String url, String userAgent, String contentDisposition,
                                     String mimetype, long contentLength);
}
