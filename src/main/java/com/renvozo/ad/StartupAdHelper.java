/*
 * Caches startup ad images in an "ad" directory on external storage, naming each file after the
 * URL's file name with its extension removed. loadStartupBitmap decodes the cached file and scales
 * it to a requested width. When the file is missing, it starts a background download and returns
 * null, so the image becomes available on a later call. cacheDir is shared static state that
 * either public entry point initialises lazily.
 */
package com.renvozo.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.renvozo.net.NetClient2;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.util.Logger;

import java.io.File;
import java.io.FileInputStream;

public class StartupAdHelper {
	public static String cacheDir = null;
	public static final String TAG = "StartupAdUtil";

	/**
	 * Uses the app's external cache directory when it exists. Otherwise it falls back to
	 * /sdcard/Android/data/<package>/ad/, or to a fixed package path when context is null. mkdir
	 * creates only the last directory level.
	 */
	public static void initCacheDir(Context context) {
		String dirPath = null;
		String filesDirPath = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO && context != null) {
			File filesDir = context.getExternalCacheDir();
			if (filesDir != null) {
				filesDirPath = filesDir.getPath();
			} else {
				filesDirPath = null;
			}
		}
		if (!TextUtils.isEmpty(filesDirPath)) {
			dirPath = filesDirPath + "/ad/";
		} else if (context != null) {
			dirPath = "/sdcard/Android/data/" + context.getPackageName()
					+ "/ad/";
		} else {
			dirPath = "/sdcard/Android/data/com.mt.ad/ad/";
		}

		File dirFile = new File(dirPath);
		if (!dirFile.exists()) {
			dirFile.mkdir();
		}
		cacheDir = dirPath;
	}

	public static void downloadStartupAd(final String url) {
		if (null == cacheDir) {
			Context context = MtttApplication.getInstance();
			initCacheDir(context);
		}

		// Both methods derive the name this way, so the download and the later load agree on the
		// path. For example, ".../splash.jpg" becomes "splash".
		String filename = URLUtil.guessFileName(url, null, null);
		if (!TextUtils.isEmpty(filename)) {
			filename = filename.substring(0, filename.indexOf("."));
		}
		final String filePath = cacheDir + filename;
		Logger.writeLog(TAG, ">>>>download startupAd path = " + filePath);
		// The download runs on its own thread with no callback; callers learn of the result only
		// by calling loadStartupBitmap again.
		new Thread() {
			@Override
			public void run() {
				NetClient2.getInstance().getWithData(url, filePath);
			}
		}.start();
	}

	public static Bitmap loadStartupBitmap(String url, int displayWidth) {
		if (null == cacheDir) {
			Context context = MtttApplication.getInstance();
			initCacheDir(context);
		}

		Bitmap map = null;

		String filename = URLUtil.guessFileName(url, null, null);
		if (!TextUtils.isEmpty(filename)) {
			filename = filename.substring(0, filename.indexOf("."));
		}
		String filePath = cacheDir + filename;
		Logger.writeLog(TAG, ">>>>getBitmapReadyDownload path = " + filePath);
		File file = new File(filePath);
		if (file.exists()) {
			try {
				BitmapFactory.Options o = new BitmapFactory.Options();
				// The bounds-only pass checks that the file decodes to a positive size before
				// memory is spent on the full image.
				o.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(filePath, o);
				if (o.outWidth > 0 && o.outHeight > 0) {
					o.inJustDecodeBounds = false;
					o.inPurgeable = true;
					o.inScaled = false;
					o.inInputShareable = true;
					// RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, halving memory
					// for the full-size image.
					o.inPreferredConfig = Bitmap.Config.RGB_565;
					FileInputStream fis = new FileInputStream(file);
					try {
						map = BitmapFactory.decodeStream(fis, new Rect(), o);
					} finally {
						try {
							fis.close();
						} catch (Exception ignored) {
						}
					}
					
					if (displayWidth > 0) {
						// The width and height get the same factor, so the aspect ratio holds; a
						// 540-pixel-wide image with displayWidth 1080 is scaled by 2.0 in both
						// directions.
						float scale = (float) displayWidth / map.getWidth();
						Matrix m = new Matrix();  
						m.postScale(scale, scale);
						Bitmap resizeBmp = Bitmap.createBitmap(map, 0, 0, map.getWidth(), map.getHeight(), m, true);
						map = resizeBmp;
					}
				}
			} catch (OutOfMemoryError oom) {
				Logger.writeLog(TAG, "OutOfMemoryError:" + oom.getMessage());
			} catch (Exception e) {
				Logger.writeLog(TAG, "Exception:" + e.getMessage());
			}

			// An unreadable cached file is removed so it can be downloaded again.
			if (map == null) {
				file.delete();
			}
		} else {
			// A missing file triggers a download, and this call returns null.
			downloadStartupAd(url);
		}
		return map;
	}
}
