package com.elvevik.koudai.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** 分享前登录的结果（what 为请求号，obj 为 ActivityResult），在主线程分为成功与失败交给页面 */
abstract class LoginReplyHandler extends Handler {
	LoginReplyHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		if (!(msg.obj instanceof ActivityResult)) return;
		ActivityResult result = (ActivityResult) msg.obj;
		String platform = result.data instanceof LoginShareInfo ? ((LoginShareInfo) result.data).platform : result.loginType;
		if (result.resultCode == 0) {
			onLoginSuccess(msg.what, platform, result.result);
		} else {
			onLoginFailed(msg.what, platform, result.result);
		}
	}

	abstract void onLoginSuccess(int what, String platform, String result);

	abstract void onLoginFailed(int what, String platform, String result);
}
