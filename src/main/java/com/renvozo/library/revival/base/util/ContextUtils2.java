package com.renvozo.library.revival.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ArrayRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * {@link Context}上下文工具类.
 */
public final class ContextUtils2 {
    private static final String TAG = "i";

    /**
     * 传入的{@code activity}是否还活动, 即未finishing且未destroyed.
     */
    public static boolean isActivityAlive(Activity activity) {
        LogUtils2.debug(TAG, "The activity = " + activity);
        if (activity == null || activity.isFinishing()) {
            LogUtils2.debug(TAG, "The activity is null!");
            return false;
        }
        // isDestroyed exists from API 17. If it is still missing at runtime, the error is logged
        // and the activity counts as alive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                return !activity.isDestroyed();
            } catch (NoSuchMethodError e) {
                LogUtils2.logException("", e);
            }
        }
        return true;
    }

    /**
     * 传入的{@code context}是否还活动.
     *
     * @param context 上下文, 若不是{@link Activity}类型, 则总为false.
     */
    public static boolean isContextAlive(Context context) {
        LogUtils2.debug(TAG, "The context = " + context);
        // Any non-Activity context, including the application context, reports false.
        if (!(context instanceof Activity)) {
            LogUtils2.warn("use in a non activity!");
            return false;
        }
        return isActivityAlive((Activity) context);
    }

    /**
     * 获取屏幕分辨率, xdp与ydp格式.
     */
    public static String getScreenSizeString(Context context) {
        // Null when the context, window manager or display is unavailable.
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        if (displayMetrics == null) {
            return null;
        }
        LogUtils2.info(TAG, "xdip : " + pxToDp(context, displayMetrics.widthPixels)
                + ", ydip : " + pxToDp(context, displayMetrics.heightPixels));
        // For example, 1080x1920 px at density 3.0 gives "360x640".
        return pxToDp(context, displayMetrics.widthPixels) + "x" +
                pxToDp(context, displayMetrics.heightPixels);
    }

    /**
     * 获取宽度像素.
     */
    public static int getScreenWidthPixels(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        if (displayMetrics == null) {
            // -1 means the metrics were unavailable, distinct from any real pixel count.
            return -1;
        }
        LogUtils2.info(TAG, "getWidthPixels   widthPixels : " + displayMetrics.widthPixels
                + ", heightPixels : " + displayMetrics.heightPixels);
        return displayMetrics.widthPixels;
    }

    /**
     * 获取高度像素.
     */
    public static int getScreenHeightPixels(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        if (displayMetrics == null) {
            return -1;
        }
        LogUtils2.info(TAG, "getHeightPixels   widthPixels : " + displayMetrics.widthPixels
                + ", heightPixels : " + displayMetrics.heightPixels);
        return displayMetrics.heightPixels;
    }

    /**
     * 获取屏幕分辨率, 较小边x较大边 格式.
     */
    public static String getSortedScreenSize(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        if (displayMetrics == null) {
            return null;
        }

        LogUtils2.info(TAG, "widthPixels : " + displayMetrics.widthPixels + ", heightPixels : " + displayMetrics.heightPixels);

        // The smaller side always comes first, so 1920x1080 in landscape and 1080x1920 in portrait
        // both give "1080x1920".
        return displayMetrics.widthPixels < displayMetrics.heightPixels ?
                displayMetrics.widthPixels + "x" + displayMetrics.heightPixels :
                displayMetrics.heightPixels + "x" + displayMetrics.widthPixels;
    }

    /**
     * 获取屏幕显示信息.
     *
     * @see DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        if (context == null) {
            return null;
        }
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return null;
        }
        final Display display = wm.getDefaultDisplay();
        if (display == null) {
            return null;
        }
        final DisplayMetrics dm = new DisplayMetrics();
        // The reported width and height follow the display's current rotation.
        display.getMetrics(dm);
        return dm;
    }

    /**
     * dp值转换为px值, 保证尺寸大小不变.
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5,
        // so 28 px. The context must be non-null here.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * px值转换为dp值.
     */
    public static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // For example, 100 px at density 3.0 gives 33.3 + 0.5, truncated to 33 dp.
        return (int) (px / density + 0.5f);
    }

    /**
     * 格式化dp字符串.
     */
    public static int dpStringToPx(Context context, String string) {
        try {
            return dpToPx(context, Float.parseFloat(string));
        } catch (NumberFormatException e) {
            LogUtils2.logException("", e);
            LogUtils2.error(TAG, "dp2px " + e);
            return 0;
        }
    }

    /**
     * 格式化颜色字符串.
     * @param colorString color string
     * @return colorInt
     */
    public static int parseColorSafely(String colorString) {
        // A null or empty string yields 0, a fully transparent colour. A non-empty string that
        // does not parse still throws from Color.parseColor.
        if (TextUtils.isEmpty(colorString)) {
            LogUtils2.info(TAG, "[parseColor] -1, colorString : " + colorString);
            return 0;
        } else {
            final int color = Color.parseColor(colorString);
            LogUtils2.info(TAG, "[parseColor] colorString : " + colorString + ", color : " + color);
            return color;
        }
    }

    /**
     * 获取资源id.
     */
    public static int getResourceId(Context context, String name, String type) {
        // 0 is also what getIdentifier returns for an unknown name, so every failure looks like
        // "not found".
        if (context == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(type)) {
            return 0;
        }

        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo == null) {
            return 0;
        }
        String packageName = applicationInfo.packageName;
        if (TextUtils.isEmpty(packageName)) {
            return 0;
        }
        try {
            // Looks names up only in this application's own package.
            return context.getResources().getIdentifier(name, type, packageName);
        } catch (Exception e) {
            LogUtils2.logException("", e);
            return 0;
        }
    }

    /**
     * try to fetch {@link CharSequence} with given id, if context is null,
     * return null;
     *
     * @param id resource id
     */
    public static CharSequence getTextSafely(Context context, @StringRes int id) {
        // Unlike getStringSafely, a bad id is not caught here and throws from getText.
        return context == null ? null : context.getText(id);
    }

    /**
     * try to fetch String with given id, if context is null, return "";
     *
     * @param id resource id
     */
    public static String getStringSafely(Context context, @StringRes int id) {
        try {
            // A null context and a failed lookup both yield "", so callers cannot tell them apart.
            return context == null ? "" : context.getString(id);
        } catch (Exception ex) {
            LogUtils2.logException("", ex);
            return "";
        }
    }

    /**
     * try to fetch formatted string with given id and format args, if
     * context is null, return "";
     *
     * @param id resource id
     */
    public static String getFormattedString(Context context, @StringRes int id, Object... formatArgs) {
        try {
            return context == null ? "" : context.getString(id, formatArgs);
        } catch (Exception ex) {
            LogUtils2.logException("", ex);
            return "";
        }
    }

    /**
     * try to fetch {@link String} array with given id, if context is null,
     * return null;
     *
     * @param id resource id
     * @return result or null
     */
    public static String[] getStringArraySafely(Context context, @ArrayRes int id) {
        try {
            return context == null ? null : context.getResources().getStringArray(id);
        } catch (Exception e) {
            LogUtils2.logException("", e);
            return null;
        }
    }

    /**
     * try to fetch dimension with given id, if context is null,
     * return 0;
     *
     * @param id resource id
     */
    public static float getDimensionSafely(Context context, @DimenRes int id) {
        // The dimension, pixel-size and pixel-offset getters guard only against a null context. An
        // unknown id still throws.
        return context == null ? 0 : context.getResources().getDimension(id);
    }

    /**
     * try to fetch dimension pixel size with given id, if context is null,
     * return 0;
     *
     * @param id resource id
     */
    public static int getDimensionPixelSizeSafely(Context context, @DimenRes int id) {
        return context == null ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    /**
     * try to fetch dimension pixel offset with given id, if context is null,
     * return 0;
     *
     * @param id resource id
     */
    public static int getDimensionPixelOffsetSafely(Context context, @DimenRes int id) {
        return context == null ? 0 : context.getResources().getDimensionPixelOffset(id);
    }

    /**
     * try to fetch drawable with given id, if context is null,
     * return null;
     *
     * @param id resource id
     */
    public static Drawable getDrawableSafely(Context context, @DrawableRes int id) {
        return context == null ? null : context.getResources().getDrawable(id);
    }

    /**
     * Blocks instantiation, even through reflection.
     */
    private ContextUtils2() {
        throw new UnsupportedOperationException();
    }
}
