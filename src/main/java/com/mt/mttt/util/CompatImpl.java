/*
 * Holds the calls that CompatHelper reaches only after its API-level check, so these methods may
 * use APIs that older platforms lack. Most are one-line wrappers over Activity, MotionEvent and
 * Context methods.
 */
package com.mt.mttt.util;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import com.mt.mttt.R;

import java.io.File;

public class CompatImpl {

	public static void onActivityCreated(Activity activity) {

	}

	public static void onActivityStarted(Activity activity) {

	}

	public static void enterPushUp(Activity activity) {
		// The incoming window animates with push_up_in and the outgoing one with push_up_out.
		activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	}

	public static void exitPushUp(Activity activity) {
		// On exit the roles swap resources: the incoming window uses push_up_out and the outgoing
		// window uses push_down_in.
		activity.overridePendingTransition(R.anim.push_up_out, R.anim.push_down_in);
	}

	public static int getPointerCount(MotionEvent event) {
		return event.getPointerCount();
	}

	public static float getPointerX(MotionEvent event, int index) {
		// index is a pointer index and must lie in 0 to getPointerCount()-1.
		return event.getX(index);
	}

	public static float getPointerY(MotionEvent event, int index) {
		return event.getY(index);
	}

	public static String encodeString(String str) {
		// Passes str straight to BitmapOperator.readExifOrientation and returns its result
		// unchanged.
		return BitmapOperator.readExifOrientation(str);
	}
    
    public static String getExternalCacheDirPath(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable; that case maps to
        // a null path.
        File dir = context.getExternalCacheDir();
        return dir == null ? null : dir.getPath();
    }
}
