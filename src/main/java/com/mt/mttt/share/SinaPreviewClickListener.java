package com.mt.mttt.share;

import android.view.View;

/** Closes the large picture. */
class SinaPreviewClickListener implements View.OnClickListener {
	final SinaShareActivity activity;

	SinaPreviewClickListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.previewDialog.dismiss();
	}
}
