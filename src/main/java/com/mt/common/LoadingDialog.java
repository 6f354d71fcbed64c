package com.mt.common;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner shown while an account request runs.
 */
public class LoadingDialog extends ProgressDialog {
	public LoadingDialog(Context context, String message) {
		super(context);
		setMessage(message);
		setCancelable(false);
	}
}
