package com.mt.mttt.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the profile's avatar when it changed elsewhere.
 */
class AvatarUpdateReceiver extends BroadcastReceiver {
	private final AccountShowInfoActivity activity;

	AvatarUpdateReceiver(AccountShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.user.getAllInfo4SP(context.getApplicationContext());
		activity.loadAvatar();
	}
}
