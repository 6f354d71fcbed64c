package com.mt.mttt.share;

import android.app.ProgressDialog;

import com.mt.mttt.R;

/**
 * Shown while the Qzone post is sent.
 */
class SendDialog extends ProgressDialog {
	SendDialog(QzoneShareActivity activity) {
		super(activity);
		setMessage(activity.getString(R.string.qzone_sending));
		setIndeterminate(true);
		setCancelable(false);
	}
}
