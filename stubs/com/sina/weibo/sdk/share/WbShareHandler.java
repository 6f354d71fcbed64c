package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sina.weibo.sdk.WeiboAppManager;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.io.File;

/**
 * Stand-in for the Weibo SDK's share handler. A message goes to the Weibo app as an ACTION_SEND
 * (text, media link, image or video file) started for result with request code 1; the reply's
 * extra "errCode" (0 success, 1 cancel, 2 failure) is read back by doResultIntent.
 */
public class WbShareHandler {
	public static final int REQUEST_CODE = 1;
	public static final String EXTRA_ERR_CODE = "errCode";
	private final Activity activity;

	public WbShareHandler(Activity activity) {
		this.activity = activity;
	}

	public boolean registerApp() {
		return true;
	}

	public void shareMessage(WeiboMultiMessage message, boolean onlyClient) {
		Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WeiboAppManager.WEIBO_PACKAGE);
		String text = message.textObject != null ? message.textObject.text : null;
		if (message.mediaObject != null && message.mediaObject.actionUrl != null) {
			text = (text == null ? "" : text + " ") + message.mediaObject.actionUrl;
		}
		intent.setType("text/plain");
		if (message.videoSourceObject != null && message.videoSourceObject.videoPath != null) {
			intent.setType("video/*").putExtra(Intent.EXTRA_STREAM, message.videoSourceObject.videoPath);
		} else if (message.imageObject != null && message.imageObject.imagePath != null) {
			intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(message.imageObject.imagePath)));
		}
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	public void doResultIntent(Intent data, WbShareCallback callback) {
		if (data == null || !data.hasExtra(EXTRA_ERR_CODE)) {
			return;
		}
		switch (data.getIntExtra(EXTRA_ERR_CODE, 2)) {
			case 0:
				callback.onWbShareSuccess();
				break;
			case 1:
				callback.onWbShareCancel();
				break;
			default:
				callback.onWbShareFail();
				break;
		}
	}
}
