package com.mt.mttt.share;

import android.view.View;

/** Inserts a topic, #...#, with the cursor between the marks. */
class SinaTopicClickListener implements View.OnClickListener {
	final SinaShareActivity activity;

	SinaTopicClickListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int at = Math.max(0, activity.contentEdit.getSelectionStart());
		activity.contentEdit.getText().insert(at, "##");
		activity.contentEdit.setSelection(at + 1);
	}
}
