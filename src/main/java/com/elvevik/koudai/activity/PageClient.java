package com.elvevik.koudai.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 领奖页的网页：链接在本页打开，加载完通知页面 */
class PageClient extends WebViewClient {
	private final GetAwardActivity activity;

	PageClient(GetAwardActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.handler3.sendEmptyMessage(0);
	}
}
