/*
 * Stages decoded image pixels and raw asset bytes in static fields so that a caller can first ask
 * for sizes and then copy the data into its own buffer. init must run first to supply the asset
 * manager. For pixels the order is loadPixelsFromAsset, then getWidth and getHeight, then
 * copyPixels into an array of at least width × height ints; for bytes it is loadBytesFromAsset,
 * which returns the length, then copyBytes. Each copy clears the staged array, so a second copy
 * finds nothing.
 */
package com.mt.image;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mt.mttt.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class ImageAssetLoader {

	private static int width;
	private static int height;
	private static int[] pixels;
	private static byte[] bytes;
	/**
	 * Weak, so it does not keep the asset manager alive; the loaders call get() without a null
	 * check.
	 */
	public static WeakReference<AssetManager> assetManager;

	public static void init(Context c) {
		ImageAssetLoader.assetManager = new WeakReference<AssetManager>(c.getAssets());
	}

	public static int loadPixelsFromAsset(String filePath) {
		try {
			Logger.writeLog("libxx", "__LoadAssertsPic_path=" + filePath);
			InputStream is = ImageAssetLoader.assetManager.get().open(filePath);
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inDither = false;
			// ARGB_8888 without dithering gives one full int per pixel for getPixels.
			opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
			Bitmap bmp = BitmapFactory.decodeStream(is, null, opt);
			is.close();
			int w = bmp.getWidth();
			int h = bmp.getHeight();
			ImageAssetLoader.pixels = new int[w * h];
			bmp.getPixels(ImageAssetLoader.pixels, 0, w, 0, 0, w, h);
			bmp.recycle();
			ImageAssetLoader.width = w;
			ImageAssetLoader.height = h;
			System.gc();
		} catch (IOException e) {
			Logger.logException(e);
			return 0;
		}
		// Returns 0 when opening fails, and width and height then keep their previous values.
		return 1;
	}

	public static int getWidth() {
		Logger.writeLog("libxx", "__LoadAssertsPic_w=" + ImageAssetLoader.width);
		return ImageAssetLoader.width;
	}

	public static int getHeight() {
		Logger.writeLog("libxx", "__LoadAssertsPic_h=" + ImageAssetLoader.height);
		return ImageAssetLoader.height;
	}

	public static int copyPixels(int[] outputPixels) {
		int ret = 0;
		try {
			// A missing staged array, from no load or an earlier copy, throws inside the try, and
			// the method then returns 0.
			ret = ImageAssetLoader.pixels.length;
			System.arraycopy(ImageAssetLoader.pixels, 0, outputPixels, 0, ImageAssetLoader.pixels.length);
			ImageAssetLoader.pixels = null;
			System.gc();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return ret;
	}

	public static int loadBytesFromAsset(String filePath) {
		return ImageAssetLoader.readAssetBytes(filePath);
	}

	private static int readAssetBytes(String filePath) {
		int len = 0;
		try {
			Logger.writeLog("libxx", "__LoadAssetsBytesLength path=" + filePath);

			InputStream is;
			is = ImageAssetLoader.assetManager.get().open(filePath);
			// The buffer is sized from available() and filled by a single read call; 0 comes back
			// if the asset cannot be opened.
			len = is.available();
			Logger.writeLog("libxx", "__LoadAssetsBytesLength len=" + len);
			ImageAssetLoader.bytes = new byte[len];
			is.read(ImageAssetLoader.bytes);
			is.close();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return len;
	}

	public static int copyBytes(byte[] data) {
		int ret = 0;
		try {
			ret = ImageAssetLoader.bytes.length;
			System.arraycopy(ImageAssetLoader.bytes, 0, data, 0, ImageAssetLoader.bytes.length);
			ImageAssetLoader.bytes = null;
			System.gc();
		} catch (Exception e) {
			Logger.logException(e);
		}
		return ret;
	}

	public static int decodePixels(byte[] data) {
		Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
		int w = bmp.getWidth();
		int h = bmp.getHeight();
		ImageAssetLoader.pixels = new int[w * h];
		bmp.getPixels(ImageAssetLoader.pixels, 0, w, 0, 0, w, h);
		bmp.recycle();
		// Packs both sizes into one int, e.g. 640×480 gives 640480, which the caller splits as r /
		// 1000 and r % 1000, valid only for heights under 1000; width and height are not updated
		// here.
		return (w * 1000) + h;
	}

	public static int copyPixelsAndRelease(int[] ppixels) {
		// Returns the length of the caller's array, not of the staged one, and has no catch, so a
		// missing staged array throws.
		System.arraycopy(ImageAssetLoader.pixels, 0, ppixels, 0, ImageAssetLoader.pixels.length);
		ImageAssetLoader.pixels = null;
		return ppixels.length;
	}

}
