package com.elvevik.koudai.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** 倒计时每秒一跳：更新剩余时间，到点为止 */
class CountdownHandler extends Handler {
	private final CountdownView view;

	CountdownHandler(CountdownView view) {
		super(Looper.getMainLooper());
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!view.running || view.countdown == null) return;
		long millis = view.countdown.getRemainingMillis();
		view.updateTime(millis / 1000);
		if (millis > 0) sendEmptyMessageDelayed(0, 1000);
	}
}
