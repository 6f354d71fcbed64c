package com.renvozo.openad.common.feature.web.client;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renvozo.openad.common.feature.web.view.WebTitleBar;

/**
 * Shows the page's loading progress and title in the title bar.
 */
public class AdWebChromeClient extends WebChromeClient {
    private final WebTitleBar titleBar;

    public AdWebChromeClient(WebTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (titleBar == null) {
            return;
        }
        titleBar.updateProgress(newProgress);
        if (newProgress >= 100) {
            titleBar.hideProgress(true);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }
}
