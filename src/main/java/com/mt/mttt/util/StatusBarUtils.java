/*
 * Status bar helpers for activities. A static initializer looks up the vendor window hooks once by
 * reflection, and the bar height is read from system resources on first use and cached.
 * setStatusBarUiFlags and setStatusBarLightFlags apply system UI flags to the decor view, then set
 * the bar color by API level, and finish with applyVendorStatusBar, passing false or true for dark
 * icons. That method picks the reflective hook matching the manufacturer string and, below API 23,
 * forces a transparent bar when the hook succeeded. The flag and color setters return early below
 * API 21.
 */
package com.mt.mttt.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.device.DisplayUtils;
import com.mt.mttt.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Android系统状态栏相关函数及工具类
 */
public class StatusBarUtils {
	/**
	 * Pixel height; 0 means not yet computed.
	 */
	private static int statusBarHeight = 0;

	/**
	 * These stay null when the running platform lacks the member, which makes the two dark-icon
	 * setters return false instead of throwing.
	 */
	private static Method setStatusBarDarkIconMethod = null;
	private static Method setExtraFlagsMethod = null;
	private static Field extraFlagDarkModeField = null;
	private static Class miuiLayoutParamsClass = null;

	static {
		// Each lookup has its own try, so one missing hook does not prevent finding the other.
		try {
			setStatusBarDarkIconMethod = Activity.class.getMethod("setStatusBarDarkIcon", Boolean.TYPE);
		} catch (Exception e) {
		}

		try {
			miuiLayoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
			extraFlagDarkModeField = miuiLayoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
			extraFlagDarkModeField.setAccessible(true);
			setExtraFlagsMethod = Window.class.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
		} catch (Exception e) {
		}
	}

	/**
	 * 获得状态栏高度
	 */
	public static int getStatusBarHeight() {
		// getIdentifier returns 0 when the framework dimen is absent; that case, or a zero size,
		// falls back to 25 dp converted to pixels.
		if (statusBarHeight == 0) {
			Context context = BaseApplication.getApplication();

			int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId > 0) {
				statusBarHeight = context.getResources().getDimensionPixelOffset(resourceId);
			}

			if (statusBarHeight == 0) {
				statusBarHeight = DisplayUtils.dipToPx(25.0F);
			}
		}
		return statusBarHeight;
	}

	/**
	 * 获得状态栏高度（5.0以下返回0）
	 */
	public static int getStatusBarHeightCompat() {
		int statusBarHeightCompat = 0;
		// Below API 21 the result is 0.
		if (isLollipopOrLater()) {
			statusBarHeightCompat = getStatusBarHeight();
		}

		return statusBarHeightCompat;
	}

	/**
	 * 判断设备版本是否为5.0或之后
	 */
	public static boolean isLollipopOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	/**
	 * 设置View的高度为状态栏高度，并将背景色设置为透明，用于将页面的top状态栏显示透明
	 */
	public static void applyStatusBarHeight(View statusBar, boolean setBackgroundTransparent) {
		// Skips a null view or one without layout params, since the height is written into those
		// params.
		if (statusBar == null || statusBar.getLayoutParams() == null) {
			return;
		}
		ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
		layoutParams.height = StatusBarUtils.getStatusBarHeight();
		statusBar.setLayoutParams(layoutParams);

		if (setBackgroundTransparent) {
			statusBar.setBackgroundColor(0);
		}
	}

	/**
	 * 设置状态栏透明
	 */
	public static void setStatusBarTransparent(Activity activity) {
		setStatusBarUiFlags(activity, 1280);
	}

	/**
	 * 设置状态栏UI相关flags到当前顶层window
	 */
	public static void setStatusBarUiFlags(Activity activity, int flags) {
		if (!isLollipopOrLater()) {
			return;
		}

		// Errors from getWindow are swallowed; without a decor view nothing changes, not even the
		// vendor step.
		View decorView = null;
		try {
			Window window = activity.getWindow();
			if (window != null) {
				decorView = window.getDecorView();
			}
		} catch (Exception e) {
		}

		if (decorView == null) {
			return;
		}

		decorView.setSystemUiVisibility(flags);

		if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < 23) {
			// Both branches from API 21 up make the bar transparent.
			activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
		} else if (Build.VERSION.SDK_INT >= 23) {
			activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
		}

		applyVendorStatusBar(activity, false);
	}

	/**
	 * 设置状态栏透明，6.0及以上使用深色图标
	 */
	public static void setStatusBarLightMode(Activity activity) {
		int flags;
		// SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older versions get only the
		// layout flags.
		if (Build.VERSION.SDK_INT >= 23) {
			flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
					View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
		} else {
			flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
		}
		setStatusBarLightFlags(activity, flags);
	}

	/**
	 * 取消全屏布局，6.0及以上使用深色图标
	 */
	public static void clearStatusBarLightMode(Activity activity) {
		// Same flags as setStatusBarLightMode minus LAYOUT_FULLSCREEN, so content is laid out
		// below the bar again.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			setStatusBarLightFlags(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		} else {
			setStatusBarLightFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
	}

	/**
	 * 设置状态栏UI相关flags到当前顶层window
	 */
	public static void setStatusBarLightFlags(Activity activity, int flags) {
		if (!isLollipopOrLater()) {
			return;
		}

		if (activity == null) {
			return;
		}

		Window w = activity.getWindow();
		if (w != null) {
			w.getDecorView().setSystemUiVisibility(flags);

			if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				// 黑色30%透明色
				int color = activity.getResources().getColor(R.color.black30);
				w.setStatusBarColor(color);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				w.setStatusBarColor(Color.TRANSPARENT);
			}
		}

		applyVendorStatusBar(activity, true);
	}

	/**
	 * 根据厂商特性设置矫正设置状态栏
	 *
	 * @param activity     Activity
	 * @param darkIconMode true为深色图标
	 */
	@SuppressLint("NewApi")
	public static void applyVendorStatusBar(Activity activity, boolean darkIconMode) {
		if (Build.VERSION.SDK_INT < 21) {
			return;
		}

		{
            /*
            小米&魅族
             */
			if (isXiaomi()) {
				// The bar is reset to transparent only below API 23 and only when the reflective
				// call succeeded.
				boolean needAdjustColor = false;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window draw its own status bar
					// color.
					activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				}
				if (setMiuiDarkIcon(activity.getWindow(), darkIconMode) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
					needAdjustColor = true;
				}

				if (needAdjustColor) {
					activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
				}
			}

			// Both checks run independently on distinct manufacturer strings, so at most one
			// applies.
			if (isMeizu()) {
				if (setMeizuDarkIcon(activity, darkIconMode) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
					activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
				}
			}
		}
	}

	public static boolean setMeizuDarkIcon(Activity activity, boolean darkIconMode) {
		try {
			// true means the reflective call did not throw.
			if (setStatusBarDarkIconMethod != null) {
				setStatusBarDarkIconMethod.invoke(activity, darkIconMode);
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean isMeizu() {
		// Exact, case-sensitive match on Build.MANUFACTURER.
		return Build.MANUFACTURER.equals("Meizu");
	}

	/**
	 * 设置状态栏字体颜色，只适用miui
	 *
	 * @param dark 为true是字体为深色，否则字体为白色
	 */
	public static boolean setMiuiDarkIcon(Window window, boolean dark) {
		if (extraFlagDarkModeField == null || setExtraFlagsMethod == null || miuiLayoutParamsClass == null) {
			return false;
		}
		if (window == null) {
			return false;
		}
		try {
			// The field is static, so the object passed to getInt is ignored and the flag constant
			// is read.
			int darkModeFlag = extraFlagDarkModeField.getInt(miuiLayoutParamsClass);
			// The second argument is the mask: passing the flag sets the bit for dark icons, and
			// passing 0 under the same mask clears it.
			setExtraFlagsMethod.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 判断是否为小米手机
	 */
	public static boolean isXiaomi() {
		return Build.MANUFACTURER.equals("Xiaomi");
	}
}
