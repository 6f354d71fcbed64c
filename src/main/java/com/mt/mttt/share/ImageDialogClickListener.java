package com.mt.mttt.share;

import android.view.View;

/** Closes the large picture. */
class ImageDialogClickListener implements View.OnClickListener {
	final QzoneShareActivity activity;

	ImageDialogClickListener(QzoneShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.imageDialog.dismiss();
	}
}
