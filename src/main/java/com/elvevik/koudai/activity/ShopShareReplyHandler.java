package com.elvevik.koudai.activity;

/** 分享前登录的结果：成功就接着分享 */
class ShopShareReplyHandler extends LoginReplyHandler {
	private final ShopDetailNewActivity activity;

	ShopShareReplyHandler(ShopDetailNewActivity activity) {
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
