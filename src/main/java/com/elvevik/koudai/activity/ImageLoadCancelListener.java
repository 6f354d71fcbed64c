package com.elvevik.koudai.activity;

import android.content.DialogInterface;

/** 取消分享图片的加载：之后到达的图片不再分享 */
class ImageLoadCancelListener implements DialogInterface.OnCancelListener {
	private final ThemeDetailActivity activity;
	private final int[] requestId;

	ImageLoadCancelListener(ThemeDetailActivity activity, int[] requestId) {
		this.activity = activity;
		this.requestId = requestId;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		requestId[0] = -1;
	}
}
