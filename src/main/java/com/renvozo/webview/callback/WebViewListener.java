package com.renvozo.webview.callback;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import com.renvozo.webview.core.CommonWebView;

/**
 * webview回调,可供外部监听
 */
public interface WebViewListener {

    /**
     * 加载错误回调
     */
    default void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
    /**
     * 页面解析完成
     */
    default void onPageFinished(WebView view, String url) {

    }
    /**
     * 页面开始加载
     */
    default void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Deprecated
    default void onX5ReceivedError(com.tencent.smtt.sdk.WebView view, int errorCode, String description, String failingUrl) {

    }

    @Deprecated
    default void onX5PageFinished(com.tencent.smtt.sdk.WebView view, String url) {

    }

    @Deprecated
    default void onX5PageStarted(com.tencent.smtt.sdk.WebView view, String url, Bitmap favicon) {

    }

    /**
     * 点击物理返回键回调,以确定是否采用默认返回逻辑
     *
     * @return true 拦截执行默认返回逻辑,false放行
     */
    boolean handleBackPressed(CommonWebView webView);

    /**
     * 是否重写url加载
     *
     * @param uri url
     * @return true 表示拦截 该url加载, false 表示不拦截
     */
    boolean shouldOverrideUrl(CommonWebView webView, Uri uri);

    /**
     * 下载回调
     *
     * @param url                下载链接地址
     * @param userAgent          浏览器 ua
     * @param contentDisposition 内容处理方式
     * @param mimetype           请求的 Content-Type 格式类型
     * @param contentLength      返回数据内容的体积
     * @return 是否拦截当前url，true将拦截, false不拦截默认下载逻辑
     */
    boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);


    /**
     * 是否要拦截当前url的加载
     *
     * @return true 拦截 ,false不拦截
     */
    boolean shouldInterceptUrl(CommonWebView webView, Uri url);
}
