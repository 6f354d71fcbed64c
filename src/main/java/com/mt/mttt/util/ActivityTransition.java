package com.mt.mttt.util;

import android.app.Activity;

import com.mt.mttt.R;

/**
 * Screen change animations: forward slides the new screen in from the right, exit slides back,
 * popup pushes up from the bottom, fade cross-fades.
 */
public class ActivityTransition {

	public static void applyForward(Activity activity) {
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	public static void applyExit(Activity activity) {
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	public static void applyPopup(Activity activity) {
		CompatHelper.pushUpEnter(activity);
	}

	public static void fade(Activity activity) {
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	public static void finishAnimation(Activity activity) {
		applyExit(activity);
	}

	public static void slideOut(Activity activity) {
		applyExit(activity);
	}
}
