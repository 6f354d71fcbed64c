package com.mt.mttt.share;

import android.view.View;

/** Shows the picture large. */
class ThumbnailClickListener implements View.OnClickListener {
	final QzoneShareActivity activity;

	ThumbnailClickListener(QzoneShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.imageDialog != null) {
			activity.imageDialog.show();
		}
	}
}
