/*
 * Gates each compatibility call on the running API level and forwards it to CompatImpl, returning
 * a fixed fallback on older platforms. The level is parsed from the string Build.VERSION.SDK. Most
 * calls compare it with ECLAIR (5); the cache-dir lookup compares it with FROYO (8).
 */
package com.mt.mttt.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;

public class CompatHelper {

	public static void onActivityCreated(Activity activity) {
		if (Integer.valueOf(Build.VERSION.SDK).intValue() >= Build.VERSION_CODES.ECLAIR) {
			// CompatImpl.onActivityCreated has an empty body, so this call currently has no
			// effect; the same holds for onActivityStarted.
			CompatImpl.onActivityCreated(activity);
		}
	}

	public static void onActivityStarted(Activity activity) {
		if (Integer.valueOf(Build.VERSION.SDK).intValue() >= Build.VERSION_CODES.ECLAIR) {
			CompatImpl.onActivityStarted(activity);
		}
	}

	public static void pushUpEnter(Activity activity) {
		if (Integer.valueOf(Build.VERSION.SDK).intValue() >= Build.VERSION_CODES.ECLAIR) {
			// Like the exit variant, this only takes effect when called right after startActivity
			// or finish, because it relies on overridePendingTransition.
			CompatImpl.enterPushUp(activity);
		}
	}

	public static void pushUpExit(Activity activity) {
		if (Integer.valueOf(Build.VERSION.SDK).intValue() >= Build.VERSION_CODES.ECLAIR) {
			CompatImpl.exitPushUp(activity);
		}
	}

	public static int getPointerCount(MotionEvent event) {
		if (Integer.valueOf(Build.VERSION.SDK).intValue() >= Build.VERSION_CODES.ECLAIR) {
			return CompatImpl.getPointerCount(event);
		} else {
			// MotionEvent.getPointerCount is only available from API 5, so older platforms report
			// a single pointer.
			return 1;
		}
	}

	public static String encodeString(String str) {
		if (Integer.valueOf(Build.VERSION.SDK).intValue() >= Build.VERSION_CODES.ECLAIR) {
			return CompatImpl.encodeString(str);
		} else {
			// Below ECLAIR the literal "1" is returned instead of calling CompatImpl.
			return "1";
		}
	}
    
    public static String getExternalCacheDirPath(Context context) {
        if(Integer.valueOf(Build.VERSION.SDK).intValue() >= Build.VERSION_CODES.FROYO) {
            return CompatImpl.getExternalCacheDirPath(context);
        }
        // Null is returned here below FROYO, and CompatImpl can also return null, so callers must
        // handle null either way.
        return null;
    }
}
