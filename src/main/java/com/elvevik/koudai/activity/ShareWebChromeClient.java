package com.elvevik.koudai.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** 分享网页加载完时通知页面 */
class ShareWebChromeClient extends WebChromeClient {
	private final ShareActivity activity;

	ShareWebChromeClient(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) activity.shareHandler.sendEmptyMessage(0);
	}
}
