package com.renvozo.openad.common.feature.web.client;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvozo.openad.common.feature.web.view.WebTitleBar;

/**
 * Loads http(s) links in the page and hands other schemes (deep links, markets) to the system;
 * a failed main page shows the error page, a loaded one its title.
 */
public class AdWebViewClient extends WebViewClient {
    private final WebTitleBar titleBar;
    private final View errorPage;

    public AdWebViewClient(WebTitleBar titleBar, View errorPage) {
        this.titleBar = titleBar;
        this.errorPage = errorPage;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (Exception ignored) {
            // no app takes the scheme: the page stays
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (titleBar != null) {
            titleBar.setTitle(view.getTitle());
            titleBar.hideProgress(true);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (errorPage != null && request != null && request.isForMainFrame()) {
            errorPage.setVisibility(View.VISIBLE);
        }
    }
}
