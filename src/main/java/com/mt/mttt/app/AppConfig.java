package com.mt.mttt.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.mt.mttt.util.StorageUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen metrics, the app's folder, the picture that the share screens send when none is handed
 * to them, and the open login screens.
 */
public class AppConfig {
	public static float density;
	public static int screenWidth;
	public static int screenHeight;
	/** The login screens that are open, so that a finished login can close them all. */
	public static List<WeakReference<Activity>> openLoginScreens = new ArrayList<WeakReference<Activity>>();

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

	/** Reads the metrics again from the context's display. */
	public static void readMetrics(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		density = metrics.density;
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	/** The app's folder on the external storage. */
	public static String getRootDir() {
		return StorageUtils.ROOT_DIR;
	}

	public static String getImagePath() {
		return getDefaultImagePath();
	}

	/** The app's data folder. */
	public static String getDataPath() {
		return getRootDir();
	}

	public static String getTempPath() {
		return getDataPath() + "/.temp";
	}

	/** The folder that pictures are saved to. */
	public static String getSavePath() {
		return AppHelper.getCameraDir();
	}
}
