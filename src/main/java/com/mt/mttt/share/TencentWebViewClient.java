package com.mt.mttt.share;

import android.webkit.WebView;

import com.mt.mttt.share.api.OAuthLogin;
import com.mt.mttt.share.api.ShareUser;

class TencentWebViewClient extends LoginWebViewClient {
	TencentWebViewClient(TencentLoginActivity activity) {
		super(activity);
	}

	@Override
	OAuthLogin login() {
		return ((TencentLoginActivity) activity).shareManager;
	}

	@Override
	void onLogin(ShareUser user) {
		TencentLoginActivity tencent = (TencentLoginActivity) activity;
		tencent.loginHelper.userId = user.userId;
		tencent.loginHelper.userName = user.userName;
		tencent.loginHelper.accessToken = user.accessToken;
		tencent.dismissProgressDialog();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		((TencentLoginActivity) activity).loadHandler.sendEmptyMessage(0);
	}
}
