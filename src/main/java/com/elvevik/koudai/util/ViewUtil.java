package com.elvevik.koudai.util;

import android.view.View;

/** 触点（窗口坐标）是否落在视图上 */
public class ViewUtil {
	public static boolean isInView(View view, float x, float y) {
		if (view == null || !view.isShown()) return false;
		int[] location = new int[2];
		view.getLocationInWindow(location);
		return x >= location[0] && x < location[0] + view.getWidth()
				&& y >= location[1] && y < location[1] + view.getHeight();
	}

	public static boolean isPointInView(View view, float x, float y) {
		return isInView(view, x, y);
	}
}
