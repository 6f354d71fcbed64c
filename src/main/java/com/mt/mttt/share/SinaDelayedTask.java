package com.mt.mttt.share;

import java.util.TimerTask;

/** Shows the count of the first text once the screen is up. */
class SinaDelayedTask extends TimerTask {
	final SinaShareActivity activity;

	SinaDelayedTask(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.uiHandler.sendEmptyMessage(0x1009);
	}
}
