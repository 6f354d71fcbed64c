package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;

import com.elvevik.koudai.R;
import com.elvevik.koudai.util.PreferenceUtil2;

/**
 * 启动页：停留片刻后，第一次使用进入新手引导，否则进入首页。
 */
public class SplashActivity extends BaseActivity {
	static final long SPLASH_DELAY = 1500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kd_splash);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				openNext();
			}
		}, SPLASH_DELAY);
	}

	final void openNext() {
		if (isFinishing()) return;
		boolean showNewTip = PreferenceUtil2.getBoolean(this, "should_show_newtip", true);
		Intent intent = new Intent(this, showNewTip ? NewerTipActivity.class : MainTabsActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected boolean shouldReturnToMain() {
		return false;
	}

	@Override
	public boolean isGestureBackEnabled() {
		return false;
	}
}
