package com.elvevik.koudai.d;

import android.content.Context;

/** 同 com.elvevik.koudai.dialog.LoadingDialog */
public class LoadingDialog extends com.elvevik.koudai.dialog.LoadingDialog {
	public LoadingDialog(Context context) {
		super(context);
	}
}
