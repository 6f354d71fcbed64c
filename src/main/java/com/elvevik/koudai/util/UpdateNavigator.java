package com.elvevik.koudai.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elvevik.koudai.request.UpdateInfo;

/** 开始升级：用浏览器打开新版本的下载地址 */
public class UpdateNavigator {
	public static void startUpdate(Context context, UpdateInfo info) {
		if (info == null || info.url == null) return;
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
