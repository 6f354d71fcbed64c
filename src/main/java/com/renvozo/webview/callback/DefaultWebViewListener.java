/*
 * A no-op WebViewListener: the page callbacks do nothing and every boolean hook returns false. Per
 * the interface's contract, false means back presses, URL loads, downloads and interception are
 * not taken over. Extend it to override only the hooks a screen needs.
 */
package com.renvozo.webview.callback;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;

import com.renvozo.webview.core.CommonWebView;

public class DefaultWebViewListener implements WebViewListener {
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public boolean handleBackPressed(CommonWebView webView) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrl(CommonWebView webView, Uri preUri) {
        return false;
    }

    @Override
    public boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        return false;
    }

    @Override
    public boolean shouldInterceptUrl(CommonWebView webView, Uri url) {
        return false;
    }
}
