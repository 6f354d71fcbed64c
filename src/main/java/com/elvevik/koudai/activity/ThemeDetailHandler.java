package com.elvevik.koudai.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** 主题分享的登录结果（经 "handler" Messenger 交回），以及延时任务 */
class ThemeDetailHandler extends Handler {
	private final ThemeDetailActivity activity;

	ThemeDetailHandler(ThemeDetailActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!(msg.obj instanceof ActivityResult)) return;
		ActivityResult result = (ActivityResult) msg.obj;
		String platform = result.data instanceof LoginShareInfo ? ((LoginShareInfo) result.data).platform : result.loginType;
		if (result.resultCode == 0) {
			activity.onLoginResult(msg.what, platform, result.result);
		} else {
			activity.showShareError(msg.what, result.result);
		}
	}
}
