package com.elvevik.koudai.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.elvevik.koudai.common.FileNameUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 下载新版本安装包，下载完成后安装 */
public class UpdateUtil {
	public static final String DOWNLOAD_DIR = FileNameUtil.getSdCardPath() + File.separator + "koudai" + File.separator + "download";

	public static void startUpdate(Context context, String url, String tip) {
		download(context, url, tip);
	}

	public static void download(final Context context, final String url, String tip) {
		ToastUtil.makeText(context, tip, Toast.LENGTH_SHORT).show();
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				final File apk = new File(DOWNLOAD_DIR, FileNameUtil.getFileName(url) + ".apk");
				File tmp = new File(DOWNLOAD_DIR, FileNameUtil.getFileName(url) + ".tmp");
				HttpURLConnection conn = null;
				try {
					new File(DOWNLOAD_DIR).mkdirs();
					conn = (HttpURLConnection) new URL(url).openConnection();
					InputStream in = conn.getInputStream();
					try {
						OutputStream out = new FileOutputStream(tmp);
						try {
							byte[] buf = new byte[8192];
							int n;
							while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
						} finally {
							out.close();
						}
					} finally {
						in.close();
					}
					if (tmp.renameTo(apk)) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								ApkInstaller.install(apk);
							}
						});
					}
				} catch (Exception e) {
					tmp.delete();
					handler.post(new Runnable() {
						@Override
						public void run() {
							ToastUtil.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
						}
					});
				} finally {
					if (conn != null) conn.disconnect();
				}
			}
		}).start();
	}
}
