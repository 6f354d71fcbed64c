package com.mt.mttt.share;

import android.content.DialogInterface;

/** Starts a new share: the draft is cleared. */
class SinaConfirmNegativeListener implements DialogInterface.OnClickListener {
	final SinaShareActivity activity;

	SinaConfirmNegativeListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.isRetry = false;
		activity.contentEdit.setText("");
		dialog.dismiss();
	}
}
