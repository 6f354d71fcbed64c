package com.mt.mttt.app;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.mt.mttt.util.StorageUtils;

/**
 * Screen metrics and the picture that the share screens send when none is handed to them.
 */
public class AppConfig {
	public static float density;
	public static int screenWidth;
	public static int screenHeight;

	static {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		density = metrics.density;
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	/**
	 * The picture made last, kept for sharing as MTTT/share.jpg on the external storage.
	 */
	public static String getDefaultImagePath() {
		return StorageUtils.EXTERNAL_DIR + "/MTTT/share.jpg";
	}
}
