/*
 * Static helpers for the ad code: image-path checks, turning URIs into file paths, appending query
 * parameters, an encoding call through jni, bitmap scaling and corner rounding, Java serialization
 * of objects to files, and file naming and sorting. The android-image library is loaded and jni is
 * built once, when the class is first used. If that load fails, the first use throws and no helper
 * in the class can be used, including the saveObject and loadObject calls AdCache depends on.
 * scaleAndRound chains scaleBitmap, a square crop and toRoundedCorners.
 */
package com.renvozo.ad;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.mt.image.JNI;
import com.mt.mttt.util.FileUtils2;
import com.mt.mttt.util.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdUtils {
	private static JNI jni;
	static {
		System.loadLibrary("android-image");

		jni = new JNI();
	}

	// 判断文件是否为图片文件,包括bmp,jpg,jpeg,peg,png,gif,wbmp;是则返回true,否则返回false
	public static boolean isImageFile(String path) {
		// Rejects null, empty, paths without '/' and paths shorter than 4 characters; the next
		// check also rejects a length of exactly 4.
		if (path == null || path.equalsIgnoreCase("")
				|| path.lastIndexOf("/") < 0 || path.length() < 4)
			return false;

		if (path != "" && path.length() > 4) {
			// Takes the text after the last dot in lower case, so /x/photo.JPG gives jpg and
			// passes; with no dot, the whole path is compared and fails.
			String tmp = path.substring(path.lastIndexOf(".") + 1,
					path.length()).toLowerCase();
			if (tmp.equals("bmp") || tmp.equals("jpg") || tmp.equals("jpeg")
					|| tmp.equals("peg") || tmp.equals("png")
					|| tmp.equals("gif") || tmp.equals("wbmp")) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	/**
	 * 从路径Uri里获取路径名
	 */
	public static String getPathFromUri(Uri uri) {
		if (null == uri)
			return null;

		// Returns the URI's path only if a file exists there; otherwise it logs and returns null.
		String path = uri.getPath();
		File file = new File(path);
		if (!file.exists()) {
			Logger.writeLog("mtAd", "file save fail to our specify directory .");
			return null;
		}
		return path;
	}

    public static String getRealPathFromUri(Activity activity, Uri uri) {
        if (null == uri)
            return null;
        // 必须指定该列,否则cursor.getColumnIndexOrThrow("_data")报错
        final String[] projection = {MediaStore.Images.Media.DATA};
        String result = null;
        Cursor cursor = activity.getContentResolver().query(uri, projection,
                null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // A cursor with no rows leaves result null; only a null cursor falls back to
            // uri.getPath().
            if (cursor.moveToFirst()) {
                result = cursor.getString(column_index);
                Log.v("mtAd", String.valueOf(result));
            }
            cursor.close();
        } else
            result = uri.getPath();
        return result;
    }

	public static String appendParam(String url, String param) {
		// For example, p with x=1 gives p?x=1, and p?a=2 gives p?a=2&x=1. param is appended as
		// given, so it must already be encoded.
		if (url.contains("?")) {
			if (!url.endsWith("&")) {
				url += "&";
			}
			url += param;
		} else {
			if (!url.endsWith("?")) {
				url += "?";
			}
			url += param;
		}
		return url;
	}

	public static String desEncode(String request) {
		request = jni.DesEncodeWithKeyIndex(request, 1);
		return request;
	}

	public static Bitmap toRoundedCorners(Bitmap bitmap, int pixels,
			boolean recycle) {
		Bitmap output = null;
		try {
			output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
					Config.ARGB_8888);
			final Canvas canvas = new Canvas(output);

			final Paint paint = new Paint();
			final Rect rect = new Rect(0, 0, bitmap.getWidth(),
					bitmap.getHeight());
			final RectF rectF = new RectF(rect);
			final float roundPx = pixels;

			paint.setAntiAlias(true);
			canvas.drawARGB(0, 0, 0, 0);
			paint.setColor(0xff424242);
			// A solid rounded rectangle is painted first; with SRC_IN the bitmap is then kept only
			// where that shape was drawn, so the corners come out transparent.
			canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			canvas.drawBitmap(bitmap, rect, rect, paint);

			// The input is recycled only after it has been drawn into output.
			if (recycle)
				recycleBitmap(bitmap);
		} catch (Exception e) {
			// If an exception is thrown, output may be null or only partly drawn, and that is what
			// gets returned.
			Logger.logException(e);
		}
		return output;
	}

	public static Bitmap scaleAndRound(Bitmap src, int width, int height,
			int radius, boolean recycle) {

		// The scaled bitmap is cropped to a square, then rounded only when radius is positive;
		// toRoundedCorners is told to recycle the cropped bitmap.
		Bitmap output = scaleBitmap(src, width, height, recycle);
		if (output != null) {
			output = FileUtils2.cropToSquare(output, true);
			if (output != null && radius > 0) {
				output = toRoundedCorners(output, radius, true);
			}
		}
		return output;
	}

	public static boolean recycleBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			return true;
		}
		return false;
	}

	// 按原图宽高比缩放到不超过指定宽高的尺寸
	public static Bitmap scaleBitmap(final Bitmap src, int width,
			int height, final boolean recycle) {
		final Config bitmapConfig = Config.ARGB_8888;
		final int srcWidth = src.getWidth();
		final int srcHeight = src.getHeight();
		// Aspect ratios are compared by cross-multiplying. For a 400x200 source and a 100x100 box,
		// 40000 > 20000, so height becomes 20000 / 400 = 50 and the result is 100x50, which fits
		// inside the box.
		final int wHeight = srcWidth * height;
		final int wNewWidth = srcHeight * width;
		float factor;
		if (wHeight > wNewWidth) {
			height = wNewWidth / srcWidth;
			factor = (float) width / srcWidth;
		} else {
			width = wHeight / srcHeight;
			factor = (float) height / srcHeight;
		}
		final float scale = (int) (factor * 1000.0F) / 1000.0F;
		Matrix matrix = new Matrix();
		matrix.reset();
		matrix.preScale(scale, scale);
		Bitmap dst = null;
		// If the size matches the source, the result is a mutable ARGB_8888 copy. Otherwise the
		// bitmap is redrawn, and if memory runs out it is retried in RGB_565, which has no alpha.
		if (srcWidth != width || srcHeight != height) {
			try {
				dst = drawScaled(src, width, height, bitmapConfig);
			} catch (OutOfMemoryError e) {
				dst = drawScaled(src, width, height, Config.RGB_565);
				e.printStackTrace();
			}
		} else {
			dst = src.copy(bitmapConfig, true);
		}
		// src is recycled after dst exists, so a caller that passes true must not use src again.
		if (recycle)
			recycleBitmap(src);
		return dst;
	}

	public static Bitmap drawScaled(final Bitmap src, int width, int height,
			Config config) {
		Bitmap out = null;
		try {
			final Paint paint = new Paint();
			paint.setDither(false);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);

			// Sizes are raised to at least 1, because createBitmap rejects zero or negative
			// dimensions.
			if (width <= 0) {
				width = 1;
			}
			if (height <= 0) {
				height = 1;
			}
			if (config == null) {
				config = Config.ARGB_8888;
			}
			try {
				out = Bitmap.createBitmap(width, height, config);
			} catch (OutOfMemoryError e) {
				// The ARGB_4444 retry uses less memory; if it also runs out, the error is not
				// caught here, since the catch below only handles Exception.
				out = Bitmap.createBitmap(width, height, Config.ARGB_4444);
				e.printStackTrace();
			}

			final Canvas canvas = new Canvas(out);

			canvas.drawBitmap(src, new Rect(0, 0, src.getWidth(),
					src.getHeight()), new Rect(0, 0, width, height), paint);
		} catch (Exception e) {
			Logger.logException(e);
		}
		return out;
	}

	public static boolean saveObject(Serializable o, String pathName) {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		try {
			File file = new File(pathName);
			// Only the file is created, not its parent directories; FileOutputStream then
			// overwrites any earlier content.
			if (!file.exists()) {
				file.createNewFile();
			}

			fos = new FileOutputStream(file);
			oos = new ObjectOutputStream(fos);

			oos.writeObject(o);
			oos.flush();

		} catch (Exception e) {
			Logger.logException(e);
			// Returns false on any failure, including an object graph that cannot be fully
			// serialized.
			return false;
		} finally {
			closeQuietly(oos);
			closeQuietly(fos);
		}

		return true;
	}

	public static Serializable loadObject(String pathName) {
		Serializable serializable = null;
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		try {
			File file = new File(pathName);
			// Returns null when the file is missing or reading fails, for example on a damaged
			// file or a stored class that no longer matches.
			if (!file.exists()) {
				return null;
			}

			fis = new FileInputStream(file);
			ois = new ObjectInputStream(fis);

			serializable = (Serializable) ois.readObject();
		} catch (Exception e) {
			Logger.logException(e);
			return null;
		} finally {
			closeQuietly(ois);
			closeQuietly(fis);
		}
		return serializable;
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				Logger.logException(e);
			}
		}
	}

	public static void deleteFile(String pathName) {
		try {
			File file = new File(pathName);
			if (file.exists())
				file.delete();
		} catch (Exception e) {
			Logger.logException(e);
		}
	}

	/**
	 * get the unique file name
	 */
	public static String findUniqueName(String path, String fileName) {
		int suffix = 1;
		String newName = fileName;
		// path is joined to the name directly, so it needs a trailing separator. If a.jpg exists
		// it tries a_1.jpg, a_2.jpg and so on until it finds a free name.
		File file = new File(path + newName);
		while (file.exists()) {
			newName = addNameSuffix(fileName, "_" + suffix);
			file = new File(path + newName);
			suffix++;
		}
		return newName;
	}

	/**
	 * add suffix to fileName
	 */
	public static String addNameSuffix(String fileName, String suffix) {
		String returnStr = getBaseName(fileName);
		// With no usable dot the suffix goes at the end, so .nomedia becomes .nomedia_1, while
		// a.jpg becomes a_1.jpg.
		if (returnStr != null) {
			returnStr += suffix;
			returnStr = returnStr + "." + getFileExtension(fileName);
		} else {
			returnStr = fileName + suffix;
		}
		return returnStr;
	}

	/**
	 * get the base name of a file name
	 */
	public static String getBaseName(String fileName) {
		String rlt = null;
		if (null != fileName && !"".equals(fileName)) {
			int pos = fileName.lastIndexOf(".");
			// pos > 0 keeps names that start with a dot, such as .nomedia, from getting an empty
			// base name.
			if (pos > 0) {
				rlt = fileName.substring(0, pos);
			}
		}
		return rlt;
	}

	/**
	 * get the extension name of a file name
	 */
	public static String getFileExtension(String fileName) {
		String rlt = null;
		if (null != fileName && !"".equals(fileName)) {
			int pos = fileName.lastIndexOf(".");
			if (pos > 0 && pos + 1 <= fileName.length())
				rlt = fileName.substring(pos + 1, fileName.length());
		}
		return rlt;
	}

	/**
	 * 将指定的字符串数组以不区分大小写的方式进行排列
	 * 
	 * @param mAllString
	 *            指定的字符串数组
	 */
	public static String[] sortIgnoreCase(String[] mAllString) {
		try {

			List<String> es = new ArrayList<String>();
			for (int i = 0; i < mAllString.length; i++)
				es.add(mAllString[i]);

			// The case-sensitive sort settles the order of names that are equal when case is
			// ignored. The stable bubble passes below then apply case-insensitive order without
			// disturbing those ties: b, B, a becomes B, a, b and then a, B, b.
			Collections.sort(es);

			String[] result = es.toArray(new String[mAllString.length]);
			for (int i = 0; i < result.length; i++) {
				for (int j = 0; j < result.length - 1; j++) {
					if (result[j].compareToIgnoreCase(result[j + 1]) > 0) {
						String temp;
						temp = result[j + 1];
						result[j + 1] = result[j];
						result[j] = temp;
					}
				}
			}
			return result;
		} catch (Exception e) {
			Logger.logException(e);
			return null;
		}
	}
}
