package com.elvevik.koudai.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.elvevik.koudai.image.ImageLoader;
import com.elvevik.koudai.share.ShareHelper;
import com.elvevik.koudai.share.ShareInfo;

/** 扫码分享：图片下好后连同标题、内容与链接分享到微信，并关掉页面 */
class ShareImageCallback implements ImageLoader.Callback {
	private final WXShareActivity activity;
	private final String title;
	private final String content;
	private final String jumpUrl;
	private final int shareType;
	private final Context context;
	private final String imgUrl;

	ShareImageCallback(WXShareActivity activity, String title, String content, String jumpUrl, int shareType,
			Context context, String imgUrl) {
		this.activity = activity;
		this.title = title;
		this.content = content;
		this.jumpUrl = jumpUrl;
		this.shareType = shareType;
		this.context = context;
		this.imgUrl = imgUrl;
	}

	@Override
	public void onImageLoaded(String url, Bitmap bitmap) {
		activity.finish();
		ShareInfo info = new ShareInfo();
		info.title = title;
		info.content = content;
		info.jumpUrl = jumpUrl;
		info.thumbnail = bitmap;
		info.source = "qrcodescanner";
		info.shareType = shareType;
		ShareHelper.share(context, info, imgUrl);
	}
}
