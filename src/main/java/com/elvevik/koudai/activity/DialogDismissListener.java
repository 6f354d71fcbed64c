package com.elvevik.koudai.activity;

import android.content.DialogInterface;

/** 抽奖结果对话框关了：可以再弹；摇一摇（103）的结果关后重新开始监听摇动 */
class DialogDismissListener implements DialogInterface.OnDismissListener {
	private final BabyDetailActivity activity;
	private final int type;

	DialogDismissListener(BabyDetailActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.popupDialog = null;
		if (type == 103) activity.setShakeEnabled(true);
	}
}
