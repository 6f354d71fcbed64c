/*
 * Loads puzzle bitmaps from file paths and sizes them to the screen area, computed as screen
 * height minus 48 times the screen density, rounded up. Background and frame images are sampled or
 * resized to that area. Item images are loaded and then handled by mode: mode 5 scales them to fit
 * or fill, modes 2 and 3 return them unchanged, and other modes add a border through the
 * PhotoSpriteFrameOperator singleton. After bordering, the static shadowBitmaps set is recycled.
 * Every loader returns null for a null or empty path.
 */
package com.mt.mttt.puzzle;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import com.mt.mttt.app.AppHelper;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.util.BitmapOperator;
import com.mt.mttt.util.Logger;

public class PuzzleBitmapUtil {

	/**
	 * Public and static, so every item load shares it; it keeps the last border set loaded here
	 * even after those bitmaps have been recycled.
	 */
	public static Bitmap[] shadowBitmaps = null;
	private static final String TAG = "PuzzleBitmapUtil";

	public static Bitmap loadBackgroundBitmap(String path, boolean fill) {
		Bitmap bkBitmap;

		if(path == null || path.length() == 0) {
			Logger.writeLog(TAG," background photo path error !!");
			return null;
		}

		// With fill false, the image is sampled toward 800x800 in ARGB_8888 and returned without
		// cropping. With fill true, it is sampled toward 1080x1080 in RGB_565, scaled to fill the
		// screen area and center-cropped.
		if (fill) {

			int dstWidth = 1080;
			int dstHeight = 1080;
			bkBitmap = BitmapOperator.loadSampledBitmap(path, dstWidth, dstHeight, Bitmap.Config.RGB_565);

		} else {

			int dstWidth = 800;
			int dstHeight = 800;
			bkBitmap = BitmapOperator.loadSampledBitmap(path, dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
			return bkBitmap;
		}

		float[] bounds = new float[3];
		BitmapOperator.calcAspectScale(bkBitmap.getWidth(), bkBitmap.getHeight(),
				AppHelper.screenWidth, (int) Math.ceil(AppHelper.screenHeight - AppHelper.screenDensity * 48.0F), bounds);
		bkBitmap = BitmapOperator.scaleBitmapFill(bkBitmap, (float) AppHelper.screenWidth, (float) (int) Math.ceil(AppHelper.screenHeight - AppHelper.screenDensity * 48.0F), true);

		// These offsets center the crop. With a screen width of 1080 and a filled width of 1440,
		// xOffset is -(1080-1440)/2 = 180. A negative value, which occurs when the scaled image is
		// narrower, is clamped to 0 below.
		int xOffset = -(AppHelper.screenWidth - bkBitmap.getWidth()) / 2;
		int yOffset = -(int) ((Math.ceil(AppHelper.screenHeight - AppHelper.screenDensity * 48.0F) - bkBitmap.getHeight()) / 2.0);

		Bitmap dstBitmap = Bitmap.createBitmap(bkBitmap, xOffset < 0 ? 0 : xOffset, yOffset < 0 ? 0 : yOffset,
				AppHelper.screenWidth, (int) Math.ceil(AppHelper.screenHeight - AppHelper.screenDensity * 48.0F));

		BitmapOperator.recycleBitmap(bkBitmap);

		return dstBitmap;
	}

	public static Bitmap loadPuzzleItemBitmap(String path, int mode, boolean white, boolean shadow) {
		if(path == null || path.length() == 0) {
			Logger.writeLog(TAG," puzzle item photo path error !!");
			return null;
		}

		Bitmap bitmap = null;

		// Screens under 500 pixels in both dimensions load at 400; otherwise 1080 is tried, and an
		// OutOfMemoryError falls back to 400.
		if (AppHelper.screenWidth < 500 && AppHelper.screenHeight < 500) {
			bitmap = BitmapOperator.loadScaledBitmap(path, 400);
		} else {
			try {
				bitmap = BitmapOperator.loadScaledBitmap(path, 1080);
			} catch (OutOfMemoryError err) {
				bitmap = BitmapOperator.loadScaledBitmap(path, 400);
			}
		}

		float[] bounds = new float[3];
		if (mode == 5) {

			BitmapOperator.calcAspectScale(bitmap.getWidth(), bitmap.getHeight(),
					AppHelper.screenWidth, (int) Math.ceil(AppHelper.screenHeight - AppHelper.screenDensity * 48.0F), bounds);

			Bitmap tmp = null;
			int[] size = BitmapOperator.readImageSize(path);
			// size holds the file's own dimensions. Square and landscape images, and portraits at
			// least three times taller than wide, are scaled to fit the calcAspectScale bounds;
			// other portraits fill the screen area. The ratio uses integer division, so 1000x3100
			// gives 3 and fits, while 1000x2900 gives 2 and fills.
			if (size[0] >= size[1] || (size[1] / size[0] >= 3)) {
				tmp = BitmapOperator.scaleBitmap(bitmap, bounds[0], bounds[1], true);
			} else {
				tmp = BitmapOperator.scaleBitmapFill(bitmap, (float) AppHelper.screenWidth, (float) (int) Math.ceil(AppHelper.screenHeight - AppHelper.screenDensity * 48.0F), true);
			}

			return tmp;
		}

		if(mode == 2 || mode == 3) {
			return bitmap;
		}
			
		PhotoSpriteFrameOperator operator = PhotoSpriteFrameOperator.getInstance(MtttApplication.getInstance());
		// shadow alone gets the shadow set through addShadeFrame; white alone gets the pure white
		// set and both flags get the white set, each through addFrame. With neither flag set, the
		// bitmap is left undecorated.
		if(shadow && !white) {
			shadowBitmaps = operator.loadShadow();
			bitmap = operator.addShadeFrame(bitmap, shadowBitmaps, true);
		}else if (white && !shadow) {
			shadowBitmaps = operator.loadWhitePureShadow();
			bitmap = operator.addFrame(bitmap, shadowBitmaps, true);
		} else if(white && shadow) {
			shadowBitmaps = operator.loadWhiteShadow();
			bitmap = operator.addFrame(bitmap, shadowBitmaps, true);
		}
		
		// When neither flag is set, nothing is loaded in this call, so this loop walks whatever
		// array the static field still holds from an earlier call.
		if(shadowBitmaps !=  null) {
			for(int i = 0; i < shadowBitmaps.length; i++) {
				BitmapOperator.recycleBitmap(shadowBitmaps[i]);
			}
		}

		return bitmap;
	}

	public static Bitmap loadFrameBitmap(String path) {
		if(path == null || path.length() == 0) {
			Logger.writeLog(TAG," puzzle frame photo path error !!");
			return null;
		}
		Bitmap bitmap = BitmapOperator.loadBitmapStream(path);
		// The stream-loaded image is resized to the screen area.
		bitmap = BitmapOperator.resizeBitmap(bitmap, AppHelper.screenWidth, (int)Math.ceil(AppHelper.screenHeight - AppHelper.screenDensity * 48.0F), true);
		return bitmap;
	}

	/**
	 * Follows the same flow as loadPuzzleItemBitmap, but the target area comes from width and
	 * height, and loading is always at 1080 with no out-of-memory fallback.
	 */
	public static Bitmap loadPuzzleItemBitmapSized(String path, int mode, boolean white, boolean shadow,
			int width, int height, float factor) {
		if(path == null || path.length() == 0) {
			Logger.writeLog(TAG," puzzle item photo path error !!");
			return null;
		}

		Bitmap bitmap = BitmapOperator.loadScaledBitmap(path, 1080);

		float[] bounds = new float[3];
		if (mode == 5) {

			BitmapOperator.calcAspectScale(bitmap.getWidth(), bitmap.getHeight(),
					width, height, bounds);

			Bitmap tmp = null;
			int[] size = BitmapOperator.readImageSize(path);
			if (size[0] >= size[1] || (size[1] / size[0] >= 3)) {
				tmp = BitmapOperator.scaleBitmap(bitmap, bounds[0], bounds[1], true);
			} else {
				tmp = BitmapOperator.scaleBitmapFill(bitmap, (float) width, (float) height, true);
			}

			return tmp;
		}

		if(mode == 2 || mode == 3) {
			return bitmap;
		}

		PhotoSpriteFrameOperator operator = PhotoSpriteFrameOperator.getInstance(MtttApplication.getInstance());
		if(shadow && !white) {
			shadowBitmaps = operator.loadShadow();
			bitmap = operator.addShadeFrame(bitmap, shadowBitmaps, true);
		}else if (white && !shadow) {
			shadowBitmaps = operator.loadWhitePureShadow();
			bitmap = operator.addFrame(bitmap, shadowBitmaps, true);
		} else if(white && shadow) {
			shadowBitmaps = operator.loadWhiteShadow();
			bitmap = operator.addFrame(bitmap, shadowBitmaps, true);
		}

		if(shadowBitmaps != null) {
			for(int i = 0; i < shadowBitmaps.length; i++) {
				BitmapOperator.recycleBitmap(shadowBitmaps[i]);
			}
		}

		return bitmap;
	}
}
