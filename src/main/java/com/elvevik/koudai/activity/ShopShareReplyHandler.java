package com.elvevik.koudai.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** 分享前登录的结果（what 为请求号，obj 为 ActivityResult）：成功就接着分享 */
class ShopShareReplyHandler extends Handler {
	private final ShopDetailNewActivity activity;

	ShopShareReplyHandler(ShopDetailNewActivity activity) {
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
