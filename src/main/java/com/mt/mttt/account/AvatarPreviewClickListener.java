package com.mt.mttt.account;

import android.view.View;

/**
 * Closes the large avatar preview.
 */
class AvatarPreviewClickListener implements View.OnClickListener {
	private final AccountShowInfoActivity activity;

	AvatarPreviewClickListener(AccountShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.avatarDialog.dismiss();
	}
}
