package com.renvozo.mtgamemiddlewaresdk.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import java.lang.reflect.Field;

public class OrientationUtil {
    /**
     * Android 8.0 refuses a fixed orientation on a translucent activity: the orientation in the
     * activity's info is cleared before onCreate.
     */
    public static void clearActivityOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception ignored) {
        }
    }
}
