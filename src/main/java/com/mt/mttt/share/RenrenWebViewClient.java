package com.mt.mttt.share;

import com.mt.mttt.share.api.OAuthLogin;

class RenrenWebViewClient extends LoginWebViewClient {
	RenrenWebViewClient(RenrenLoginActivity activity) {
		super(activity);
	}

	@Override
	OAuthLogin login() {
		return ((RenrenLoginActivity) activity).loginManager;
	}
}
