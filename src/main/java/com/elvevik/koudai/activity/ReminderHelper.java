package com.elvevik.koudai.activity;

import android.widget.Toast;

import com.elvevik.koudai.util.PreferenceUtil2;
import com.elvevik.koudai.util.ToastUtil;

/** 提示把这次搜索收藏为频道；提示过的次数记在设置 cluster_collect_reminder */
class ReminderHelper {
	private final SearchBabyResultActivity activity;
	private Toast toast;

	ReminderHelper(SearchBabyResultActivity activity) {
		this.activity = activity;
	}

	void show() {
		dismiss();
		toast = ToastUtil.makeText(activity, "点右上角收藏，以后直接看这些宝贝", Toast.LENGTH_LONG);
		toast.show();
		int count = PreferenceUtil2.getInt(activity, "cluster_collect_reminder", 0);
		PreferenceUtil2.putInt(activity, "cluster_collect_reminder", count + 1);
	}

	void dismiss() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}
}
