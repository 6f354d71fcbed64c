package com.mt.mttt.share;

import android.text.Editable;
import android.text.TextWatcher;

/** Counts the text and shows how many characters are left of the limit. */
class ContentTextWatcher implements TextWatcher {
	final QzoneShareActivity activity;

	ContentTextWatcher(QzoneShareActivity activity) {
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
		activity.textLength = s.length();
		activity.textCounter.setText(String.valueOf(activity.maxLength - activity.textLength));
	}
}
