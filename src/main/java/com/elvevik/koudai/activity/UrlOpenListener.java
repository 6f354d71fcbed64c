package com.elvevik.koudai.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

/** 对话框按钮：有地址时在网页页打开它，然后关掉对话框 */
class UrlOpenListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final String url;

	UrlOpenListener(Activity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (!TextUtils.isEmpty(url)) {
			activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", url));
		}
	}
}
