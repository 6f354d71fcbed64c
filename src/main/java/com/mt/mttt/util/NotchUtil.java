/*
 * Decides whether the screen has a notch or cutout and adapts activity and window layout to it.
 * deviceHasNotch checks three things in order. First, an aspect ratio above 2.1 from ScreenUtils.
 * Second, a hard-coded model list. Third, a brand-gated chain of vendor probes, reached through
 * reflection, a system feature or a system property, each returning false when it throws an
 * Exception. applyNotchPadding uses that answer to pad an activity's content view by the status
 * bar height. fitFullScreen, on API 28 and later, lays the window into the cutout area and later
 * reverts the cutout mode if insets report no cutout.
 */
package com.mt.mttt.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.mt.mttt.util.DeviceUtils;
import com.renvozo.openad.common.util.LogUtils;
import com.mt.mttt.app.MtttApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class NotchUtil {
    private static final String TAG = "NotchUtil";
    /**
     * Captured once when the class initializes; later changes to LogUtils.isEnabled are not seen
     * here.
     */
    private static final boolean DEBUG = LogUtils.isEnabled;
    private static final int VIVO_NOTCH_FEATURE_ID = 0x20;
    /**
     * Filled once by ensureModelList on the first deviceHasNotch call; the modelsLoaded flag stops
     * repeat calls from adding duplicates.
     */
    private static boolean modelsLoaded = false;
    private static List<String> modelWhitelist = new ArrayList<>();
    /**
     * Public and mutable; applyNotchPadding paints the content view with whatever value it holds
     * at call time.
     */
    public static int statusBarColor = Color.parseColor("#000000");

    private static void ensureModelList() {
        if (!modelsLoaded) {
            modelsLoaded = true;
            modelWhitelist.add("MP1710");
            modelWhitelist.add("DE106");
        }
    }

    /**
     * 华为
     */
    private static boolean hasHuaweiNotch(Context context) {
        // Calls a static no-argument method through reflection. A missing class or method leaves
        // hasNotch false. So does a null return, because unboxing it throws inside the try and
        // lands in the generic catch.
        boolean hasNotch = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            if (null != HwNotchSizeUtil) {
                Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
                hasNotch = (boolean) get.invoke(HwNotchSizeUtil);
            }
        } catch (ClassNotFoundException e) {
            if (DEBUG) {
                LogUtils.d(TAG, "huaweiHasNotchInScreen() e: " + e.toString());
            }
        } catch (NoSuchMethodException e) {
            if (DEBUG) {
                LogUtils.d(TAG, "huaweiHasNotchInScreen() e: " + e.toString());
            }
        } catch (Exception e) {
            if (DEBUG) {
                LogUtils.d(TAG, "huaweiHasNotchInScreen() e: " + e.toString());
            }
        }
        if (DEBUG) {
            LogUtils.d(TAG, "huaweiHasNotchInScreen() hasNotch " + hasNotch);
        }
        return hasNotch;
    }


    /**
     * VIVO
     */
    private static boolean hasVivoNotch(Context context) {
        boolean hasNotch = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            if (null != FtFeature) {
                Method get = FtFeature.getMethod("isFeatureSupport", int.class);
                // The feature id constant is passed unchanged to the static isFeatureSupport(int),
                // which is called with a null-equivalent receiver via the Class object.
                hasNotch = (boolean) get.invoke(FtFeature, VIVO_NOTCH_FEATURE_ID);
            }
        } catch (ClassNotFoundException e) {
            if (DEBUG) {
                LogUtils.d(TAG, "vivoHasNotchInScreen() e: " + e.toString());
            }
        } catch (NoSuchMethodException e) {
            if (DEBUG) {
                LogUtils.d(TAG, "vivoHasNotchInScreen() e: " + e.toString());
            }
        } catch (Exception e) {
            if (DEBUG) {
                LogUtils.d(TAG, "vivoHasNotchInScreen() e: " + e.toString());
            }
        }
        if (DEBUG) {
            LogUtils.d(TAG, "vivoHasNotchInScreen() hasNotch " + hasNotch);
        }
        return hasNotch;
    }

    /**
     * Smartisan
     */
    private static boolean hasSmartisanNotch() {
        boolean hasNotch = false;
        try {
            Class<?> smtDispUtilsClazz = Class.forName("smartisanos.api.DisplayUtilsSmt");
            Method getFeature = smtDispUtilsClazz.getMethod("isFeatureSupport", int.class);
            if (null != getFeature) {
                // Invoked statically with argument 1; this probe also prints the stack trace on
                // failure, unlike the others.
                hasNotch = (boolean) getFeature.invoke(null, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (DEBUG) {
                LogUtils.d(TAG, "Smartisan hasNotchInScreen Exception");
            }
        }
        return hasNotch;
    }

    /**
     * OPPO
     */
    private static boolean hasOppoNotch(Context context) {
        boolean hasNotch = false;
        try {
            // Uses PackageManager.hasSystemFeature with a vendor feature name, so no reflection is
            // needed.
            hasNotch = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            if (DEBUG) {
                LogUtils.d(TAG, "oppoHasNotchInScreen() e：" + e.toString());
            }
        }
        if (DEBUG) {
            LogUtils.d(TAG, "oppoHasNotchInScreen() hasNotch " + hasNotch);
        }
        return hasNotch;
    }

    /**
     * 小米
     */
    private static boolean hasXiaomiNotch(Context context) {
        boolean hasNotch = false;
        try {
            // Reads the property through PropertyUtils with default 0; only the value 1 counts as
            // a notch, so an unset property or a failed read gives false.
            hasNotch = PropertyUtils.getSystemPropertyInt("ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            if (DEBUG) {
                LogUtils.d(TAG, "xmHasNotchInScreen() e = " + e.toString());
            }
        }
        if (DEBUG) {
            LogUtils.d(TAG, "xmHasNotchInScreen() hasNotch " + hasNotch);
        }
        return hasNotch;
    }

    private static boolean hasCutOutUtilsNotch(Context context) {
        // Reaches the helper class only by reflection, so a build without it on the classpath gets
        // false. getInstance(Context) is invoked statically, and isCutOutScreen is then called on
        // the returned object. A null result unboxes inside the try and also ends in false, and
        // the Throwable catch covers linkage errors.
        try {
            Class<?> cutoutClazz = Class.forName("com.renvozo.mobile.cutout.CutOutUtils");
            Method getInstance = cutoutClazz.getMethod("getInstance", Context.class);
            getInstance.setAccessible(true);

            Object obj = getInstance.invoke(null, context);
            Method isCutOut = cutoutClazz.getMethod("isCutOutScreen");
            isCutOut.setAccessible(true);
            Boolean emulatorResult = (Boolean) isCutOut.invoke(obj);

            return emulatorResult;

        } catch (ClassNotFoundException e) {
            if (DEBUG) {
                LogUtils.d(TAG, "Acme hasNotchInScreen ClassNotFoundException: " + e.getMessage());
            }
            return false;
        } catch (NoSuchMethodException e) {
            if (DEBUG) {
                LogUtils.d(TAG, "Acme  hasNotchInScreen NoSuchMethodException: " + e.getMessage());
            }
            return false;
        } catch (Exception e) {
            if (DEBUG) {
                LogUtils.d(TAG, "Acme hasNotchInScreen Exception: " + e.getMessage());
            }
            return false;
        } catch (Throwable throwable) {
            return false;
        }
    }

    /**
     * Follows the same reflective path as hasCutOutUtilsNotch but reads getCutOutShortSide; every
     * failure falls through to 0.
     */
    private static int getCutOutUtilsNotchHeight(Context context) {
        try {
            Class<?> cutoutClazz = Class.forName("com.renvozo.mobile.cutout.CutOutUtils");
            Method getInstance = cutoutClazz.getMethod("getInstance", Context.class);
            getInstance.setAccessible(true);

            Object obj = getInstance.invoke(null, context);
            Method heightMethod = cutoutClazz.getMethod("getCutOutShortSide");
            heightMethod.setAccessible(true);
            return (int) heightMethod.invoke(obj);
        } catch (ClassNotFoundException e) {
            if (DEBUG) {
                LogUtils.d(TAG, "getAcmeNoTchHeight ClassNotFoundException: " + e.getMessage());
            }
        } catch (NoSuchMethodException e) {
            if (DEBUG) {
                LogUtils.d(TAG, "getAcmeNoTchHeight NoSuchMethodException: " + e.getMessage());
            }
        } catch (Exception e) {
            if (DEBUG) {
                LogUtils.d(TAG, "getAcmeNoTchHeight Exception: " + e.getMessage());
            }
        } catch (Throwable throwable) {
        }
        return 0;
    }

    /**
     * Case-insensitive, so a brand reported in lower case still matches the upper-case constants
     * passed in below.
     */
    private static boolean isBrand(String value) {
        if (value.equalsIgnoreCase(DeviceUtils.getBrand())) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean deviceHasNotch() {
        if (DEBUG) {
            LogUtils.d(TAG, "deviceProbablyHasNotch() called Build.MODEL = [" + Build.MODEL + "]");
        }
        boolean hasNotch = false;
        // 未加载model，主动加载
        ensureModelList();
        //宽高比大于2.1者直接设置
        if (((float) ScreenUtils.getInstance().getLongSide() / (float) ScreenUtils.getInstance().getShortSide()) > 2.1f) {
            // Example: a 1080 x 2340 screen gives 2340 / 1080 ≈ 2.17 > 2.1, so it counts as
            // notched without any vendor probe. A 1080 x 2160 screen gives exactly 2.0 and
            // continues to the checks below.
            return true;
        }
        // 有些手机刘海屏无法判断，这里从黑名单先判断
        for (String model : modelWhitelist) {
            // An exact, case-sensitive comparison with Build.MODEL.
            if (Build.MODEL.equals(model)) {
                hasNotch = true;
                return hasNotch;
            }
        }
        // 检查各个厂商提供的刘海屏判断方法
        hasNotch = (isBrand("HUAWEI") && hasHuaweiNotch(MtttApplication.getInstance())) ||
                (isBrand("VIVO") && hasVivoNotch(MtttApplication.getInstance())) ||
                (isBrand("OPPO") && hasOppoNotch(MtttApplication.getInstance())) ||
                (isBrand("XIAOMI") && hasXiaomiNotch(MtttApplication.getInstance())) ||
                (isBrand("MEITU") && hasCutOutUtilsNotch(MtttApplication.getInstance())) ||
                (isBrand("SMARTISAN") && hasSmartisanNotch());
        // The chain above short-circuits, and each probe is gated by a distinct brand test against
        // the same reported brand. So at most one vendor probe runs, and an unlisted brand returns
        // false without probing.
        return hasNotch;
    }

    /**
     * Returns true only when the brand matches and the property probe reports a notch; a brand
     * match alone gives false.
     */
    public static boolean isXiaomiBrand() {
        boolean xmHasNotch = false;
        if (isBrand("XIAOMI")) {
            xmHasNotch = hasXiaomiNotch(MtttApplication.getInstance());
        }
        if (DEBUG) {
            LogUtils.d(TAG, "isXMBrand() called xmHasNotch :" + xmHasNotch);
        }
        return xmHasNotch;
    }

    public static void applyNotchPadding(Activity activity) {
        Boolean hasNotch = deviceHasNotch();
        if (DEBUG) {
            LogUtils.d(TAG, "onCreate() isEnableStatusBar hasNotch :" + hasNotch + ", activity :" + activity);
        }
        // Does nothing for a null activity or a device without a notch. Otherwise the content
        // view's background becomes statusBarColor and its top padding becomes the status bar
        // height, e.g. 72 px where that dimen resolves to 72. Left, right and bottom padding are
        // reset to 0.
        if (null != activity && hasNotch) {
            // 设置背景色
            ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
            if (DEBUG) {
                LogUtils.d(TAG, "setFitsSystemWindows() called with: rootView = [" + rootView + "]");
            }
            if (null != rootView) {
                rootView.setBackgroundColor(statusBarColor);
                rootView.setPadding(0, getStatusBarHeight(activity), 0, 0);
            }
        }
    }

    /**
     * Looks up the platform's status_bar_height dimen by name. Returns 0 for a null context, or
     * when the identifier lookup yields 0 because the resource isn't found.
     */
    public static int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        int result = 0;
        if (context != null) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        if (DEBUG) {
            LogUtils.d(TAG, "getStatusBarHeight() called with: result = [" + result + "], context = [" + context + "]");
        }
        return result;
    }

    /**
     * 适配挖孔刘海屏，让状态栏覆盖刘海区域显示全面屏效果
     */
    public static void fitFullScreen(Window window) {
        if (DEBUG) {
            LogUtils.d(TAG, "fitFullScreen() called with: window = [" + window + "]");
        }
        // Nothing changes below API 28 (P), since layoutInDisplayCutoutMode and DisplayCutout
        // exist only from that level.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            final View decorView = window.getDecorView();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Short-edges mode, the immersive fullscreen flags and a translucent status bar are
            // set before the first layout, so content draws under the cutout area.
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(layoutParams);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Insets are only available once the decor view is attached and laid out, hence the
            // post. If they then report no cutout, the window returns to the default cutout mode;
            // the fullscreen and translucent flags set above stay in place.
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    WindowInsets windowInsets = decorView.getRootWindowInsets();
                    if (windowInsets != null) {
                        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                        // A null windowInsets, as when the view isn't attached, skips this and
                        // leaves short-edges mode set.
                        if (displayCutout == null) {
                            WindowManager.LayoutParams layoutParams1 = window.getAttributes();
                            layoutParams1.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                            window.setAttributes(layoutParams1);
                        }
                    }
                }
            });
        }
    }
}
