package com.mt.mttt.share;

import android.view.View;

/** Shows the picture large. */
class SinaThumbnailClickListener implements View.OnClickListener {
	final SinaShareActivity activity;

	SinaThumbnailClickListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.previewDialog != null) {
			activity.previewDialog.show();
		}
	}
}
