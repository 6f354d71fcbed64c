package com.mt.mttt.share;

/**
 * Loads the friends off the UI thread, then has the screen show them.
 */
class FriendLoadRunnable implements Runnable {
	private final AtFriendsActivity activity;

	FriendLoadRunnable(AtFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.friendLoader.load(activity.friendCache);
		activity.handler.sendEmptyMessage(0);
	}
}
