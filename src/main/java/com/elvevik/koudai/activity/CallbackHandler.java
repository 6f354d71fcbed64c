package com.elvevik.koudai.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** 主账号页：选中的账号（obj 为登录方式，或登录页交回的 ActivityResult）作为结果交回调用者 */
class CallbackHandler extends Handler {
	private final MainAccountActivity activity;

	CallbackHandler(MainAccountActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj instanceof String) {
			activity.sendResult((String) msg.obj, Activity.RESULT_OK);
		} else if (msg.obj instanceof ActivityResult && ((ActivityResult) msg.obj).resultCode == 0) {
			activity.sendResult(((ActivityResult) msg.obj).loginType, Activity.RESULT_OK);
		}
	}
}
