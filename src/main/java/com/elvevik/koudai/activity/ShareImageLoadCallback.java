package com.elvevik.koudai.activity;

import android.app.Dialog;
import android.graphics.Bitmap;

import com.elvevik.koudai.image.ImageLoader;

/** 主题图片加载完后分享到微信；失败时提示 */
class ShareImageLoadCallback implements ImageLoader.Callback {
	private final ThemeDetailActivity activity;
	private final Dialog dialog;
	private final int[] requestId;
	private final int shareTo;

	ShareImageLoadCallback(ThemeDetailActivity activity, Dialog dialog, int[] requestId, int shareTo) {
		this.activity = activity;
		this.dialog = dialog;
		this.requestId = requestId;
		this.shareTo = shareTo;
	}

	@Override
	public void onImageLoaded(String url, Bitmap bitmap) {
		if (requestId[0] == -1) return;
		dialog.dismiss();
		if (bitmap == null) {
			activity.showShareError(200, url);
		} else {
			activity.shareWithImage(shareTo, bitmap);
		}
	}
}
