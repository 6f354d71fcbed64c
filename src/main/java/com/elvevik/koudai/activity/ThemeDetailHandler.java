package com.elvevik.koudai.activity;

/** 主题分享的登录结果（经 "handler" Messenger 交回），以及延时任务 */
class ThemeDetailHandler extends LoginReplyHandler {
	private final ThemeDetailActivity activity;

	ThemeDetailHandler(ThemeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	void onLoginSuccess(int what, String platform, String result) {
		activity.onLoginResult(what, platform, result);
	}

	@Override
	void onLoginFailed(int what, String platform, String result) {
		activity.showShareError(what, result);
	}
}
