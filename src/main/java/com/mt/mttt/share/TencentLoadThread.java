package com.mt.mttt.share;

/**
 * Tells the sign-in screen's handler that loading is over.
 */
class TencentLoadThread extends Thread {
	private final TencentLoginActivity activity;

	TencentLoadThread(TencentLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadHandler.sendEmptyMessage(0);
	}
}
