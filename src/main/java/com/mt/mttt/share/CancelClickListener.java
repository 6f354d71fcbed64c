package com.mt.mttt.share;

import android.content.Intent;
import android.view.View;

/**
 * Leaves without a friend, as the back key does.
 */
class CancelClickListener implements View.OnClickListener {
	private final AtFriendsActivity activity;

	CancelClickListener(AtFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finished = true;
		activity.setResult(0, new Intent());
		activity.finish();
	}
}
