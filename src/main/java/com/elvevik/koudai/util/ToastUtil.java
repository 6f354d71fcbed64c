package com.elvevik.koudai.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.elvevik.koudai.application.ElveVikApplication;

import java.util.List;

/**
 * 应用级的工具方法：全局 Context、Toast、屏幕尺寸、版本与前后台状态。
 */
public class ToastUtil {
	private static Context appContext;
	/** 无操作的计数，触摸时清零 */
	public static int idleTicks = 0;
	private static boolean inForeground = false;
	private static String upgradeUrl;

	public static void setAppContext(Context context) {
		appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static Context getContext() {
		return appContext;
	}

	public static Toast makeText(Context context, CharSequence text, int duration) {
		return Toast.makeText(context, text, duration);
	}

	public static Toast makeText(Context context, int resId, int duration) {
		return Toast.makeText(context, resId, duration);
	}

	public static Toast makeToast(Context context, CharSequence text, int duration) {
		return makeText(context, text, duration);
	}

	public static void show(Context context, String text, String prefix) {
		makeText(context, prefix + (text == null ? "" : text), Toast.LENGTH_SHORT).show();
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	public static String getVersionName(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionName == null ? "" : info.versionName;
		} catch (Exception e) {
			return "";
		}
	}

	/** 每个请求都带上的公共参数，形如 "&version=..&platform=android" */
	public static String getCommonParams(Context context) {
		return "&version=" + getVersionName(context) + "&platform=android&mac=" + getMacAddress(context);
	}

	public static String getMacAddress(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
			String mac = info == null ? null : info.getMacAddress();
			return mac == null ? "" : mac;
		} catch (Exception e) {
			return "";
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) return false;
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static String getUpgradeUrl() {
		if (upgradeUrl == null && appContext != null) {
			upgradeUrl = PreferenceUtil2.getString(appContext, "upgrade_url");
		}
		return upgradeUrl;
	}

	public static boolean isAppInForeground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
		if (processes == null) return false;
		for (ActivityManager.RunningAppProcessInfo p : processes) {
			if (p.processName.equals(context.getPackageName())) {
				return p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return false;
	}

	public static void onEnterForeground(Context context) {
		inForeground = true;
		idleTicks = 0;
	}

	public static void onEnterBackground(Context context) {
		inForeground = false;
	}

	/** 退出应用：通知所有页面关闭 */
	public static void exitApp(Activity activity) {
		ElveVikApplication.exitApp();
		activity.finish();
	}
}
