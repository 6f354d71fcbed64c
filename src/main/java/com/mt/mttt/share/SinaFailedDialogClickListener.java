package com.mt.mttt.share;

import android.content.DialogInterface;

/** Keeps the draft for another try. */
class SinaFailedDialogClickListener implements DialogInterface.OnClickListener {
	final SinaShareActivity activity;

	SinaFailedDialogClickListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.isRetry = true;
		dialog.dismiss();
	}
}
