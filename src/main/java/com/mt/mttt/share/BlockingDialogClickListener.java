package com.mt.mttt.share;

import android.content.DialogInterface;

/** The picture can't be shared: closes the dialog and the screen. */
class BlockingDialogClickListener implements DialogInterface.OnClickListener {
	final QzoneShareActivity activity;

	BlockingDialogClickListener(QzoneShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
