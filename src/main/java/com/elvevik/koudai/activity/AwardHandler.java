package com.elvevik.koudai.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/** 领奖页：页面加载完（消息 0）后收起进度条 */
class AwardHandler extends Handler {
	private final GetAwardActivity activity;

	AwardHandler(GetAwardActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0 && activity.progressView != null) activity.progressView.setVisibility(View.GONE);
	}
}
