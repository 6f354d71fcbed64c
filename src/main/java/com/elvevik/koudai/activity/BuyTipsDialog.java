package com.elvevik.koudai.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** 限时特卖中购买前的提示；“继续购买”去购买页 */
class BuyTipsDialog extends AlertDialog {
	BuyTipsDialog(Context context, final BabyDetailActivity activity, String message) {
		super(context);
		setMessage(message);
		setButton(BUTTON_POSITIVE, "继续购买", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				activity.buyNow();
			}
		});
		setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
	}
}
