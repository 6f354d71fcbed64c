package com.mt.mttt.share;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mt.mttt.share.api.OAuthLogin;
import com.mt.mttt.share.api.ShareUser;
import com.mt.mttt.share.api.ShareUserStore;

/**
 * Catches the sign-in redirect: keeps the user it names and closes the sign-in screen with RESULT_OK.
 */
class LoginWebViewClient extends WebViewClient {
	final Activity activity;

	LoginWebViewClient(Activity activity) {
		this.activity = activity;
	}

	OAuthLogin login() {
		return null;
	}

	void onLogin(ShareUser user) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		ShareUser user = login().parseRedirect(url);
		if (user == null) {
			return false;
		}
		new ShareUserStore(activity).saveUser(login().getPlatform(), user);
		onLogin(user);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		return true;
	}
}
