package com.elvevik.koudai.util;

import android.app.Activity;

/** 页面获得焦点时记下当前页面 */
public class ActivityUtil {
	private static String currentActivity;

	public static void onWindowFocused(Activity activity) {
		currentActivity = activity.getClass().getName();
	}

	public static String getCurrentActivity() {
		return currentActivity;
	}
}
