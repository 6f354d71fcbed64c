package com.elvevik.koudai.activity;

/** 宝贝分享（207）、购买（205）前登录的结果，经 "handler" Messenger 交回 */
class DetailHandler extends LoginReplyHandler {
	private final BabyDetailActivity activity;

	DetailHandler(BabyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	void onLoginSuccess(int what, String platform, String result) {
		activity.onLoginSuccess(what, platform, result);
	}

	@Override
	void onLoginFailed(int what, String platform, String result) {
		activity.onShareFailed(what, platform);
	}
}
