package com.mt.mttt.account;

import android.view.View;

/**
 * QQ sign-in. QQ's sign-in service is not part of the app: it answers with no user, which the
 * login choice reports as cancelled.
 */
class QqLoginClickListener implements View.OnClickListener {
	static final String PLATFORM = "Qzone";
	private final ChooseLoginActivity activity;

	QqLoginClickListener(ChooseLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new Thread() {
			@Override
			public void run() {
				activity.handleLoginResult(null, PLATFORM, null);
			}
		}.start();
	}
}
