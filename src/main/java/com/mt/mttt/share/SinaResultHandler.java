package com.mt.mttt.share;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.mt.mttt.R;
import com.mt.mttt.util.ToastUtil;

/** The send's progress and result: sent closes the screen with RESULT_OK, a failure asks to try again. */
class SinaResultHandler extends Handler {
	final SinaShareActivity activity;

	SinaResultHandler(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0x1011:
			activity.sendProgress.setVisibility(View.VISIBLE);
			break;
		case 0x1014:
			activity.isSending = false;
			activity.sendProgress.setVisibility(View.GONE);
			SinaShareActivity.searchText = null;
			ToastUtil.show(activity.getString(R.string.sina_sent));
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			break;
		case 0x1019:
		case 0x1020:
			activity.isSending = false;
			activity.sendProgress.setVisibility(View.GONE);
			if (!activity.isInBackground) {
				activity.showShareFailedDialog(activity);
			}
			break;
		}
	}
}
