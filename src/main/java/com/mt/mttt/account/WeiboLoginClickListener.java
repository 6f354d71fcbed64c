package com.mt.mttt.account;

import android.view.View;

import com.weibo.sdk.android.a.a_2;
import com.weibo.sdk.android.b_2;

/**
 * Weibo sign-in through the Weibo SDK. No login is started here: the answer carries no user,
 * which the login choice reports as cancelled.
 */
class WeiboLoginClickListener implements View.OnClickListener {
	static final String PLATFORM = com.mt.mttt.share.common.SinaConfig.platformKey;
	private final ChooseLoginActivity activity;

	WeiboLoginClickListener(ChooseLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.weiboAuth = new b_2();
		activity.authHandler = new a_2();
		new Thread() {
			@Override
			public void run() {
				activity.handleLoginResult(null, PLATFORM, null);
			}
		}.start();
	}
}
