package com.elvevik.koudai.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/** 设置密码页重发验证码的倒计时：每秒一跳，到 0 时可以重发 */
class ResendCountdownHandler extends Handler {
	private final SetPasswordActivity activity;

	ResendCountdownHandler(SetPasswordActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.countdown > 0) {
			activity.resendTextView.setText(activity.countdown-- + "秒后可重新发送");
			sendEmptyMessageDelayed(0, 1000);
		} else {
			activity.resendTextView.setVisibility(View.GONE);
			activity.resendButton.setEnabled(true);
		}
	}
}
