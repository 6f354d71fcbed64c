package com.elvevik.koudai.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 登录网页：跳到 success.html 时取出令牌与昵称并结束；页面打不开时按取消结束 */
class AuthorityWebViewClient extends WebViewClient {
	private final AuthorityActivity activity;

	AuthorityWebViewClient(AuthorityActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.contains("success.html")) {
			activity.handleSuccessUrl(url);
			return true;
		}
		return false;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (url.contains("success.html")) activity.handleSuccessUrl(url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.showWebContent();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.finishCancelled();
	}
}
