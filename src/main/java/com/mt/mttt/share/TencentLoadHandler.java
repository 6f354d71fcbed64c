package com.mt.mttt.share;

import android.os.Handler;
import android.os.Message;

/**
 * Closes the sign-in screen's progress dialog once the page has loaded.
 */
class TencentLoadHandler extends Handler {
	private final TencentLoginActivity activity;

	TencentLoadHandler(TencentLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissProgressDialog();
	}
}
