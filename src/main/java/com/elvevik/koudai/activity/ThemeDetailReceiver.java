package com.elvevik.koudai.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 宝贝被收藏或取消收藏后刷新主题详情的各项 */
class ThemeDetailReceiver extends BroadcastReceiver {
	private final ThemeDetailActivity activity;

	ThemeDetailReceiver(ThemeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (activity.adapter != null) activity.adapter.notifyDataSetChanged();
	}
}
