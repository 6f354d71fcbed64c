package com.renvozo.util;

import android.content.Context;

/**
 * The app's own flags in its default preferences file.
 */
public class PrefUtils {
	public static void putBoolean(Context context, String key, boolean value) {
		context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
	}
}
