package com.mt.mttt.account;

import android.os.AsyncTask;

/**
 * Fetches the account's profile and shows it unless the user has started editing.
 */
class LoadUserTask extends AsyncTask<Void, Void, MTUser> {
	private final AccountShowInfoActivity activity;

	LoadUserTask(AccountShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected MTUser doInBackground(Void... params) {
		return activity.userManager.loadUser();
	}

	@Override
	protected void onPostExecute(MTUser loaded) {
		if (loaded == null || activity.editable || activity.isFinishing())
			return;
		activity.user = loaded;
		activity.clonedUser = loaded.clone();
		activity.refreshViews();
		activity.loadAvatar();
	}
}
