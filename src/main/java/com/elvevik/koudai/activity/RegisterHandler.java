package com.elvevik.koudai.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/** 注册页重发验证码的倒计时：每秒一跳，到 0 时可以重发 */
class RegisterHandler extends Handler {
	private final RegisterForPadActivity activity;

	RegisterHandler(RegisterForPadActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.countdown > 0) {
			activity.resendText.setText(activity.countdown-- + "秒后可重新发送");
			sendEmptyMessageDelayed(0, 1000);
		} else {
			activity.resendText.setVisibility(View.GONE);
			activity.resendButton.setEnabled(true);
		}
	}
}
