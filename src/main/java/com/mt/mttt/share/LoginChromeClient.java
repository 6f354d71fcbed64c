package com.mt.mttt.share;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page's loading progress in the sign-in screen's title bar.
 */
class LoginChromeClient extends WebChromeClient {
	final Activity activity;

	LoginChromeClient(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.setProgress(newProgress * 100);
	}
}
