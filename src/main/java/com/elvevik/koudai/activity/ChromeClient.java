package com.elvevik.koudai.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** 网页页：加载完就显示网页 */
class ChromeClient extends WebChromeClient {
	private final WebViewActivity activity;

	ChromeClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			activity.loadingView.setVisibility(View.GONE);
			activity.webView.setVisibility(View.VISIBLE);
		}
	}
}
