package com.mt.mttt.share;

import android.content.DialogInterface;

/** Closes the screen once its message was read. */
class SinaMessageDialogClickListener implements DialogInterface.OnClickListener {
	final SinaShareActivity activity;

	SinaMessageDialogClickListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
