package com.elvevik.koudai.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 领奖页与网页页的网页：链接在本页打开。网页页里 koudai://callback?.. 是页面 JS 的分享、登录回调，
 * 打开 mobile/success.html 时取回账号；加载完显示网页并注入本地 JS。
 */
class PageClient extends WebViewClient {
	private final GetAwardActivity award;
	private final WebViewActivity web;

	PageClient(GetAwardActivity activity) {
		this.award = activity;
		this.web = null;
	}

	PageClient(WebViewActivity activity) {
		this.award = null;
		this.web = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (web != null && url.startsWith(CallbackData.SCHEME)) {
			web.handleJsCallback(CallbackData.parse(url));
			return true;
		}
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (web != null) web.onPageLoaded(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (award != null) {
			award.awardHandler.sendEmptyMessage(0);
		} else {
			web.loadingView.setVisibility(View.GONE);
			web.webView.setVisibility(View.VISIBLE);
			web.injectLocalJs(view, url);
		}
	}
}
