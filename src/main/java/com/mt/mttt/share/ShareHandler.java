package com.mt.mttt.share;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.mt.mttt.R;
import com.mt.mttt.util.ToastUtil;

/** The screen's messages: draft kept on back, notices, the send's result, a picture that can't be read, text over the limit. */
class ShareHandler extends Handler {
	final QzoneShareActivity activity;

	ShareHandler(QzoneShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 4098:
			activity.saveDraft();
			break;
		case 4103:
			activity.showMessageDialog(activity, (String) msg.obj);
			break;
		case 4113:
			QzoneShareActivity.lastText = null;
			ToastUtil.show(activity.getString(R.string.qzone_sent));
			activity.setResult(Activity.RESULT_OK);
			activity.finishRequested = true;
			activity.finish();
			break;
		case 4114:
			activity.showMessageDialog(activity, activity.getString(R.string.qzone_send_failed));
			break;
		case 4102:
		case 4115:
			activity.showBlockingDialog(activity, null);
			break;
		case 4116:
			ToastUtil.show(activity.getString(R.string.qzone_text_over_limit, msg.arg1));
			break;
		}
	}
}
