/*
 * Caches screen density, width and height in static fields and saves them once, as a single
 * "density-width-height" string, in the device_value_key preferences. The first time init gets an
 * Activity, it records that display's height; it then writes the metrics only if nothing was saved
 * before. Each getter reloads from the saved string while its field is still zero, so init must
 * have saved a value before any getter runs.
 */
package com.renvozo.prefs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import com.mt.mttt.app.MtttApplication;

public class ScreenInfo {
    private static final String TAG = "DeviceUtils";
    private static final String PREFS_NAME = "device_value_key";
    private static final String VALUE_KEY = "device_value";
    private static int widthPixels;
    private static int heightPixels;
    private static int realHeight;
    private static float density;

    @SuppressLint("NewApi")
    public static void init(Context context) {
        if (context instanceof Activity) {
            // realHeight is taken once, from the first Activity passed in, and later calls keep
            // it.
            if (realHeight <= 0) {
                Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
                    Point outPoint = new Point();
                    display.getSize(outPoint);
                    realHeight = outPoint.y;
                } else {
                    realHeight = display.getHeight();
                }
            }
        }

        String value = readSavedValue();
        // When a value is already saved, the fields are left unset here and the getters fill them
        // lazily.
        if (value.length() != 0) {
            return;
        }
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        density = dm.density;
        widthPixels = dm.widthPixels;
        heightPixels = dm.heightPixels;

        float densityValue = density;
        int widthValue = widthPixels;
        int heightValue = heightPixels;
        SharedPreferences.Editor edit = MtttApplication.getInstance().getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).edit().putString(VALUE_KEY, densityValue + "-" + widthValue + "-" + heightValue);
        // apply exists from Gingerbread on and writes in the background; older releases fall back
        // to commit.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            edit.apply();
        } else {
            edit.commit();
        }

    }

    private static String readSavedValue() {
        return MtttApplication.getInstance()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(VALUE_KEY, "");
    }

    private static void loadSavedValue() {
        String string = readSavedValue();
        if (string != null) {
            // A saved string such as "2.75-1080-1920" splits into density 2.75, width 1080 and
            // height 1920.
            String[] values = string.split("-");
            if (values != null) {
                density = Float.parseFloat(values[0]);
                widthPixels = Integer.parseInt(values[1]);
                heightPixels = Integer.parseInt(values[2]);
            }
        }
    }

    public static int getWidth() {
        if (widthPixels == 0)
            loadSavedValue();
        return widthPixels;
    }

    public static int getHeight() {
        if (heightPixels == 0)
            loadSavedValue();
        return heightPixels;
    }

    public static int getScreenHeight() {
        // Prefers the display height that init recorded and falls back to the metrics height when
        // there is none.
        if (realHeight > 0) {
            return realHeight;
        }
        return getHeight();
    }

    public static float getDensity() {
        if (density == 0)
            loadSavedValue();
        return density;
    }

    /**
     * 获取品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统版本号
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean supportsHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
