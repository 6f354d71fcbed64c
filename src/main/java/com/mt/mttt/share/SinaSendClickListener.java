package com.mt.mttt.share;

import android.view.View;

import com.mt.mttt.share.common.ShareService;
import com.mt.mttt.share.common.ShareUserStore;
import com.mt.mttt.share.common.SinaConfig;

/** Sends the text and picture with the signed-in user's token; without one, asks to sign in again. */
class SinaSendClickListener implements View.OnClickListener {
	final SinaShareActivity activity;

	SinaSendClickListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isSending) {
			return;
		}
		activity.accessToken = new ShareUserStore(activity).getAccessToken(SinaConfig.platformKey);
		if (activity.accessToken == null) {
			activity.showShareFailedDialog(activity);
			return;
		}
		activity.isSending = true;
		activity.shareConfig.sendCancelled = false;
		final String text = activity.contentEdit.getText().toString();
		activity.shareService = new ShareService(activity.accessToken);
		activity.resultHandler.sendEmptyMessage(0x1011);
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean sent = activity.shareService.send(text, activity.imagePath);
				activity.resultHandler.sendEmptyMessage(sent ? 0x1014 : 0x1019);
			}
		}).start();
	}
}
