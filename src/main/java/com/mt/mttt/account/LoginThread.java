package com.mt.mttt.account;

import android.content.Intent;

import com.mt.mttt.share.user.ShareUser;

/**
 * Hands a sign-in result that came back as an activity result to the login choice, off the UI
 * thread because connecting the user talks to the account server.
 */
class LoginThread extends Thread {
	private final ChooseLoginActivity activity;
	private final Intent data;

	LoginThread(ChooseLoginActivity activity, Intent data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		ShareUser user = null;
		if (data.hasExtra("uid") || data.hasExtra("errorMessage")) {
			user = new ShareUser();
			user.uid = data.getStringExtra("uid");
			user.screenName = data.getStringExtra("screenName");
			user.accessToken = data.getStringExtra("accessToken");
			user.errorMessage = data.getStringExtra("errorMessage");
		}
		activity.handleLoginResult(user, data.getStringExtra("platform"), data.getStringExtra("virtualId"));
	}
}
