package com.elvevik.koudai.activity;

import android.text.Editable;
import android.text.TextWatcher;

/** 资料页改昵称：新昵称记进要保存的改动 */
class QqLoginClickListener implements TextWatcher {
	private final ProfileActivity activity;

	QqLoginClickListener(ProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.changedValues.put("name", s.toString().trim());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
