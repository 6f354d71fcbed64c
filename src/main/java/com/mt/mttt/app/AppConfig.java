package com.mt.mttt.app;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.mt.mttt.util.StorageUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen size and density, read by a(Context); the app's folder; the open login screens.
 */
public class AppConfig {
	/** Screen height in pixels. */
	public static int a;
	/** Screen width in pixels. */
	public static int b;
	/** Screen density. */
	public static float c;
	/** The login screens that are open, so that a finished login can close them all. */
	public static List<WeakReference<Activity>> e = new ArrayList<WeakReference<Activity>>();

	public static void a(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		a = dm.heightPixels;
		b = dm.widthPixels;
		c = dm.density;
	}

	/** The app's folder on the external storage. */
	public static String c() {
		return StorageUtils.ROOT_DIR;
	}
}
