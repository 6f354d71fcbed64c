package com.mt.mttt.share;

import android.view.View;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/** Opens or closes the emoji grid; the keyboard goes while it is open. */
class SinaEmojiClickListener implements View.OnClickListener {
	final SinaShareActivity activity;

	SinaEmojiClickListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.emojiGridState == 1) {
			activity.emojiGrid.setVisibility(View.GONE);
			activity.emojiGridState = 0;
		} else {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.contentEdit.getWindowToken(), 0);
			activity.emojiGrid.setVisibility(View.VISIBLE);
			activity.emojiGridState = 1;
		}
	}
}
