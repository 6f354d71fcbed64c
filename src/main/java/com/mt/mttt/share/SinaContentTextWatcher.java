package com.mt.mttt.share;

import android.text.Editable;
import android.text.TextWatcher;

/** Counts down the characters left of the 140. */
class SinaContentTextWatcher implements TextWatcher {
	final SinaShareActivity activity;

	SinaContentTextWatcher(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.uiHandler.sendEmptyMessage(0x1009);
	}
}
