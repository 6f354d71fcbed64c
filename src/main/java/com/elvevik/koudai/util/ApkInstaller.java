package com.elvevik.koudai.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elvevik.koudai.common.FileNameUtil;

import java.io.File;

/** 安装下载好的安装包 */
public class ApkInstaller {
	public static boolean hasDownloaded(String url) {
		return new File(UpdateUtil.DOWNLOAD_DIR, FileNameUtil.getFileName(url) + ".apk").exists();
	}

	public static void install(File apkFile) {
		Context context = ToastUtil.getAppContext();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
