package com.mt.mttt.share;

import android.content.DialogInterface;

/** Closes the dialog. */
class DismissClickListener implements DialogInterface.OnClickListener {
	final QzoneShareActivity activity;

	DismissClickListener(QzoneShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
