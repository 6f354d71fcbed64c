package com.elvevik.koudai.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** 宝贝分享（207）、购买（205）前登录的结果，经 "handler" Messenger 交回 */
class DetailHandler extends Handler {
	private final BabyDetailActivity activity;

	DetailHandler(BabyDetailActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!(msg.obj instanceof ActivityResult)) return;
		ActivityResult result = (ActivityResult) msg.obj;
		String platform = result.data instanceof LoginShareInfo ? ((LoginShareInfo) result.data).platform : result.loginType;
		if (result.resultCode == 0) {
			activity.onLoginSuccess(msg.what, platform, result.result);
		} else {
			activity.onShareFailed(msg.what, platform);
		}
	}
}
