package com.elvevik.koudai.activity;

import android.database.ContentObserver;
import android.os.Handler;

/** 收件箱有变动（新推送、已读、删除）：重算“加载更多” */
class MessageObserver extends ContentObserver {
	private final MessageListActivity activity;

	MessageObserver(MessageListActivity activity, Handler handler) {
		super(handler);
		this.activity = activity;
	}

	@Override
	public void onChange(boolean selfChange) {
		if (!activity.isFinishing()) activity.clearOverlay();
	}
}
