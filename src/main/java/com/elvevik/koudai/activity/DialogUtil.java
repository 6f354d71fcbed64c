package com.elvevik.koudai.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/** 宝贝详情的几种提示对话框 */
class DialogUtil {
	/** 一段话和一个按钮（摇奖次数用完） */
	static Dialog createActionDialog(Context context, String message, String button, DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(context).setMessage(message).setPositiveButton(button, listener).create();
	}

	/** 中奖：标题、说明与“去领奖” */
	static Dialog createAwardDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("去领奖", listener)
				.setNegativeButton("取消", null).create();
	}

	/** 没中奖 */
	static Dialog createSimpleDialog(Context context, String message, String button, DialogInterface.OnClickListener listener) {
		return createActionDialog(context, message, button, listener);
	}
}
