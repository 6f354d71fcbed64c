package com.elvevik.koudai.util;

import android.app.Activity;

/** 页面获得焦点时调用；应用里没有地方要知道当前页面，这里不做记录 */
public class ActivityUtil {
	public static void onWindowFocused(Activity activity) {
	}
}
