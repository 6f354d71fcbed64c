package com.mt.mttt.share;

import android.view.View;

/** Opens the album list. */
class PickAlbumClickListener implements View.OnClickListener {
	final QzoneShareActivity activity;

	PickAlbumClickListener(QzoneShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.albumSpinner.performClick();
	}
}
