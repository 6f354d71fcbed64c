package com.renvozo.scheme.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.renvozo.library.util.app.AppUtils;

/**
 * Scheme 跳转用到的应用查询、市场跳转和日志
 */
public class SchemeUtils {
    private static final String LOG_PREFIX = "MTScheme.";

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 未安装时返回 0
     */
    public static int getAppVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 启动应用的启动页, 没有启动页时返回 false
     */
    public static boolean launchApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        return AppUtils.launchApp(context, packageName);
    }

    /**
     * 打开应用市场的详情页, 没有市场时打开网页版
     */
    public static void openAppMarket(Context context, String packageName) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(web);
            } catch (Exception e1) {
                logWarning("SchemeUtils", "no market for " + packageName);
            }
        }
    }

    /**
     * 网络地址且文件名以 .apk 结尾
     */
    public static boolean isDownloadUrl(String url) {
        if (!URLUtil.isNetworkUrl(url)) {
            return false;
        }
        String fileName = URLUtil.guessFileName(url, null, null);
        return fileName != null && fileName.toLowerCase().endsWith(".apk");
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void logDebug(String tag, String msg) {
        Log.d(LOG_PREFIX + tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        Log.w(LOG_PREFIX + tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(LOG_PREFIX + tag, msg);
    }
}
