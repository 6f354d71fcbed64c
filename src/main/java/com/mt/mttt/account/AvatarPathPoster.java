package com.mt.mttt.account;

/**
 * After a new avatar is chosen, puts the profile in edit mode so that it can be saved.
 */
class AvatarPathPoster implements Runnable {
	private final AccountShowInfoActivity activity;

	AvatarPathPoster(AccountShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (!activity.editable) {
			activity.editable = true;
			activity.setEditMode(true);
		}
	}
}
