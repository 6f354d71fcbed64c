package com.mt.mttt.share;

import android.os.Handler;
import android.os.Message;

import com.mt.mttt.R;
import com.mt.mttt.util.ToastUtil;

/** Screen updates: the character count, the draft kept on back, a picture that can't be read. */
class SinaUiHandler extends Handler {
	final SinaShareActivity activity;

	SinaUiHandler(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0x1009:
			int left = activity.maxTextLength - activity.contentEdit.length();
			activity.countText.setText(String.valueOf(left));
			break;
		case 0x1002:
			activity.saveInputText();
			break;
		case 0x1013:
			ToastUtil.show(activity.getString(R.string.share_activity_file_not_found));
			activity.finish();
			break;
		}
	}
}
