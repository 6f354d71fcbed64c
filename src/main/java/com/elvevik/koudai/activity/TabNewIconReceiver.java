package com.elvevik.koudai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 首页 Tab 红点：有新内容时在 "index" 指定的 Tab 显示，有新版本时在设置 Tab（3）显示，
 * 收到隐藏广播时全部隐藏。
 */
class TabNewIconReceiver extends BroadcastReceiver {
	private final MainTabsActivity activity;

	TabNewIconReceiver(MainTabsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.android.elvevik.hasnew".equals(action)) {
			int index = intent.getIntExtra("index", -1);
			if (index >= 0 && index < 4) {
				activity.setTabNewIconVisible(intent.getBooleanExtra("visible", true), index);
			}
		} else if ("com.android.elvevik.updateversion".equals(action)) {
			activity.setTabNewIconVisible(true, 3);
		} else if ("com.elvevik.koudai.hide_all_newicon".equals(action)) {
			for (int i = 0; i < 4; i++) {
				activity.setTabNewIconVisible(false, i);
			}
		}
	}
}
