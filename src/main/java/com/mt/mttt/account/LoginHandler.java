package com.mt.mttt.account;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mt.mttt.util.ToastUtil;

/**
 * Shows the login choice's progress: a spinner while connecting, then the profile on success or
 * the failure text.
 */
class LoginHandler extends Handler {
	private final ChooseLoginActivity activity;

	LoginHandler(ChooseLoginActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == activity.msgConnecting) {
			if (activity.progressDialog == null)
				activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setMessage((String) msg.obj);
			activity.progressDialog.show();
			return;
		}
		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();
		if (msg.what == activity.msgLoginSuccess || msg.what == activity.msgNewUserCreated) {
			activity.startActivityForResult(new Intent(activity, AccountShowInfoActivity.class), activity.requestShowInfo);
		} else if (msg.what == activity.msgLoginFailed) {
			ToastUtil.setContext(activity.getApplicationContext());
			ToastUtil.showToast((String) msg.obj);
		}
	}
}
