package com.elvevik.koudai.activity;

import android.content.DialogInterface;

/** 确认删除所选消息 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private final MessageListActivity activity;

	DeleteConfirmListener(MessageListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.deleteSelectedMessages();
	}
}
