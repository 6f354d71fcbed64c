package com.elvevik.koudai.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** 登录网页加载完就显示出来 */
class AuthorityChromeClient extends WebChromeClient {
	private final AuthorityActivity activity;

	AuthorityChromeClient(AuthorityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) activity.showWebContent();
	}
}
