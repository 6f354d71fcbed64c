package com.elvevik.koudai.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** 输入框的新文字（obj）交给当前标签页去取联想词 */
class SuggestHandler extends Handler {
	private final SearchNewActivity activity;

	SuggestHandler(SearchNewActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!activity.isFinishing()) activity.onKeywordChanged((String) msg.obj);
	}
}
