package com.mt.mttt.share;

import java.util.TimerTask;

/**
 * Takes the keyword typed last and has the screen show the friends it finds.
 */
class ScheduledLoadTask extends TimerTask {
	private final AtFriendsActivity activity;

	ScheduledLoadTask(AtFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.keyword = activity.pendingKeyword;
		activity.handler.sendEmptyMessage(0);
	}
}
