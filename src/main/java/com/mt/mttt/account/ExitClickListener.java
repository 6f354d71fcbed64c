package com.mt.mttt.account;

import android.view.View;

import com.mt.mttt.util.ActivityTransition;

/**
 * Leaves the login choice.
 */
class ExitClickListener implements View.OnClickListener {
	private final ChooseLoginActivity activity;

	ExitClickListener(ChooseLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		ActivityTransition.applyExit(activity);
	}
}
