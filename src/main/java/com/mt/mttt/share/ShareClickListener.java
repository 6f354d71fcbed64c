package com.mt.mttt.share;

import android.view.View;

/** Sends the post. */
class ShareClickListener implements View.OnClickListener {
	final QzoneShareActivity activity;

	ShareClickListener(QzoneShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.send();
	}
}
