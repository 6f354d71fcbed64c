package com.elvevik.koudai.activity;

import android.content.DialogInterface;

import com.elvevik.koudai.request.Award;

/** 中奖对话框的按钮：去领奖页 */
class AwardDialogListener implements DialogInterface.OnClickListener {
	private final BabyDetailActivity activity;
	private final Award award;
	final int type;

	AwardDialogListener(BabyDetailActivity activity, Award award, int type) {
		this.activity = activity;
		this.award = award;
		this.type = type;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.openAward(award);
	}
}
