package com.renvozo.openad.common.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window modes of the SDK's screens.
 */
public class WindowUtils {
    /** No title and no status bar. */
    public static void setFullScreen(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
