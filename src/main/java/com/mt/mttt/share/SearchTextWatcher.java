package com.mt.mttt.share;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the friends again for each change of the search text.
 */
class SearchTextWatcher implements TextWatcher {
	private final AtFriendsActivity activity;

	SearchTextWatcher(AtFriendsActivity activity) {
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
		activity.searchText = s.toString().trim();
		activity.pendingKeyword = activity.searchText.length() == 0 ? null : activity.searchText;
		activity.scheduleLoad();
	}
}
