package com.mt.mttt.setting;

import com.mt.mttt.app.AppConfig;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.app.MtttApplication;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the update server for the newest version ({"versionCode", "versionName", "url"}) and,
 * when it is newer than the installed one, downloads its APK into the temp folder.
 */
public class UpdateChecker {
	public static final int STATE_NO_UPDATE = 0;
	public static final int STATE_ERROR = 1;

	/** The update server, unless the setting mttt.update_url names another address. */
	private static final String updateUrl = "http://update.example/mttt/android/update.json";

	private static UpdateListener listener;

	public static void setListener(UpdateListener updateListener) {
		listener = updateListener;
	}

	public void check() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				runCheck();
			}
		}).start();
	}

	void runCheck() {
		UpdateListener target = listener;
		UpdateInfo info;
		try {
			JSONObject json = new JSONObject(new String(read(System.getProperty("mttt.update_url", updateUrl)), "UTF-8"));
			info = new UpdateInfo();
			info.versionCode = json.getInt("versionCode");
			info.versionName = json.optString("versionName");
			info.url = json.getString("url");
		} catch (Exception e) {
			if (target != null) target.onLoadFailed(STATE_ERROR);
			return;
		}
		if (info.versionCode <= AppHelper.getVersionCode(MtttApplication.getInstance())) {
			if (target != null) target.onLoadFailed(STATE_NO_UPDATE);
			return;
		}
		info.apkPath = AppConfig.getTempPath() + "/update.apk";
		try {
			download(info, target);
		} catch (Exception e) {
			if (target != null) target.onDownloadFailed(info);
			return;
		}
		if (target != null) target.onDownloadComplete(info);
	}

	private static byte[] read(String address) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) out.write(buffer, 0, n);
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}

	private static void download(UpdateInfo info, UpdateListener target) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(info.url).openConnection();
		try {
			int length = connection.getContentLength();
			File file = new File(info.apkPath);
			file.getParentFile().mkdirs();
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				long done = 0;
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
					done += n;
					if (length > 0 && target != null) {
						info.progress = (int) (done * 100 / length);
						target.onDownloadProgress(info);
					}
				}
			} finally {
				out.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}
