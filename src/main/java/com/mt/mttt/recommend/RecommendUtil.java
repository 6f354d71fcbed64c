package com.mt.mttt.recommend;

import android.app.Activity;

/**
 * The home screen's recommendation check: offers a sister app once per run.
 */
public class RecommendUtil {
	public static boolean hasCheckPush = false;

	public static void checkPush(Activity activity) {
		hasCheckPush = true;
		RecommendManager.popRecommendDialog(activity);
	}
}
