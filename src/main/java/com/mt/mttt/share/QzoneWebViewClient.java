package com.mt.mttt.share;

import com.mt.mttt.share.api.OAuthLogin;
import com.mt.mttt.share.api.ShareUser;

class QzoneWebViewClient extends LoginWebViewClient {
	QzoneWebViewClient(QzoneLoginActivity activity) {
		super(activity);
	}

	@Override
	OAuthLogin login() {
		return ((QzoneLoginActivity) activity).loginManager;
	}

	@Override
	void onLogin(ShareUser user) {
		QzoneLoginActivity qzone = (QzoneLoginActivity) activity;
		qzone.cookieStore = user;
		qzone.loginFinished = true;
	}
}
