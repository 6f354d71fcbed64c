package com.mt.mttt.share;

import android.view.View;

import android.content.Intent;

/** Opens the friend picker; its pick comes back to onActivityResult. */
class SinaAtClickListener implements View.OnClickListener {
	final SinaShareActivity activity;

	SinaAtClickListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, AtFriendsActivity.class), 0x1002);
	}
}
