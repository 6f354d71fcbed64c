package com.mt.mttt.share;

import android.content.DialogInterface;

/** Closes the screen after a failed send. */
class SinaErrorDialogClickListener implements DialogInterface.OnClickListener {
	final SinaShareActivity activity;

	SinaErrorDialogClickListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
