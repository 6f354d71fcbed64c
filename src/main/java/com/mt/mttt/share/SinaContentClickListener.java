package com.mt.mttt.share;

import android.view.View;

/** Typing closes the emoji grid. */
class SinaContentClickListener implements View.OnClickListener {
	final SinaShareActivity activity;

	SinaContentClickListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.emojiGrid.setVisibility(View.GONE);
		activity.emojiGridState = 0;
	}
}
