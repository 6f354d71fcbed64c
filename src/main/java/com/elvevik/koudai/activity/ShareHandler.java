package com.elvevik.koudai.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** 分享网页：0 加载完，显示网页 */
class ShareHandler extends Handler {
	private final ShareActivity activity;

	ShareHandler(ShareActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0 && !activity.isFinishing()) activity.showContent();
	}
}
