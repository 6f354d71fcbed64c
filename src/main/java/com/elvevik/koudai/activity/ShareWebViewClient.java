package com.elvevik.koudai.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 分享网页的结果页：success.do 成功（1），fail.do 用户没分享就返回（3），error.do 出错（2）；记下结果并关掉分享页。
 */
class ShareWebViewClient extends WebViewClient {
	private final ShareActivity activity;

	ShareWebViewClient(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.contains(ShareActivity.successPath)) {
			ShareActivity.accessReportShareResult(activity, 1);
			activity.finishActivity();
		} else if (url.contains(ShareActivity.failPath)) {
			ShareActivity.accessReportShareResult(activity, 3);
			activity.finishActivity();
		} else if (url.contains(ShareActivity.errorPath)) {
			ShareActivity.accessReportShareResult(activity, 2);
			activity.showShareUnavailable();
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.showShareUnavailable();
	}
}
