package com.mt.mttt.account;

import android.content.DialogInterface;

import com.mt.mttt.R;

/**
 * Shows the gender picked in the gender dialog: item 0 male, item 1 female.
 */
class InfoDialogClickListener implements DialogInterface.OnClickListener {
	private final AccountShowInfoActivity activity;

	InfoDialogClickListener(AccountShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.genderText.setText(which == 0 ? R.string.male : R.string.female);
		dialog.dismiss();
	}
}
