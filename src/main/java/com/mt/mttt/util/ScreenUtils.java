/*
 * Measures the default display once, lazily, and serves its longer and shorter sides in pixels.
 * The holder class creates the single instance on the first getInstance call. The constructor
 * measures through the application's WindowManager, so the application instance must already exist
 * at that point. isTallScreen is computed when the class initializes, from the same two values.
 */
package com.mt.mttt.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.renvozo.library.util.log.DebugLog;
import com.mt.mttt.app.MtttApplication;

public class ScreenUtils {
    /**
     * Example: a 1080 x 2160 screen gives exactly 2.0 and counts as tall, because the comparison
     * is >= 2.0.
     */
    public static final  boolean isTallScreen = (float) ScreenUtils.getInstance().getLongSide() / (float) ScreenUtils.getInstance().getShortSide()
            >= 2.0f;
    public static final String TAG = "ScreenUtils";

    private ScreenUtils() {
        measureScreen();
    }

    private static final class ScreenHolder {
        private static final ScreenUtils INSTANCE = new ScreenUtils();
    }

    public static ScreenUtils getInstance() {
        return ScreenHolder.INSTANCE;
    }

    private int shortSide;
    private int longSide;

    private void measureScreen() {
        WindowManager wm = (WindowManager) MtttApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        // getRealSize reports the full physical display including system decoration areas; the
        // getSize fallback may exclude them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        // The sides are ordered by length, so the result doesn't depend on orientation at
        // measurement time; a square screen takes the else branch with both sides equal.
        if (point.y > point.x) {
            longSide = point.y;
            shortSide = point.x;
        } else {
            longSide = point.x;
            shortSide = point.y;
        }
        DebugLog.d(TAG, shortSide + " * " + longSide);
    }

    public int getShortSide() {
        return shortSide;
    }

    public int getLongSide() {
        return longSide;
    }
}
