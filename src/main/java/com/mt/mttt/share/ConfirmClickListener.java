package com.mt.mttt.share;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

/**
 * Hands the picked friend's handle (or the typed one) back under "name".
 */
class ConfirmClickListener implements View.OnClickListener {
	private final AtFriendsActivity activity;

	ConfirmClickListener(AtFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String name = activity.selectedFriend != null ? activity.selectedFriend : activity.searchText;
		Intent data = new Intent();
		if (!TextUtils.isEmpty(name)) {
			data.putExtra("name", name);
		}
		activity.finished = true;
		activity.setResult(0, data);
		activity.finish();
	}
}
