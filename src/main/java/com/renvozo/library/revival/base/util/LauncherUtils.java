/*
 * Finds the default home app and the authority of a launcher settings content provider, then
 * builds the favorites table URI from them. getFavoritesUri tries the authority whose provider
 * reads or writes under the launcher READ_SETTINGS permission, then one under the home package's
 * own READ_SETTINGS permission, then a fixed authority by SDK level. The first lookup is kept in a
 * static field.
 */
package com.renvozo.library.revival.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

/**
 * 跟桌面应用相关的工具类。
 *
 */
public class LauncherUtils {

    /**
     * Cached only when non-empty, so an empty lookup is retried on the next call.
     */
    private static String launcherAuthority;

    /**
     * @return 获取默认Launcher的packageName, 没有默认Launcher或者异常时，返回空字符串
     */
    public static String getHomePackageName(Context context) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        try {
            // A match in package "android" is reported as no launcher, the same as a missing
            // activity or any exception.
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
            if (resolveInfo.activityInfo == null) {
                return "";
            }
            if (resolveInfo.activityInfo.packageName.equals("android")) {
                return "";
            } else {
                return resolveInfo.activityInfo.packageName;
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获得Launcher的authority.
     */
    public static String getLauncherAuthority(Context context) {
        if (TextUtils.isEmpty(launcherAuthority)) {
            launcherAuthority = findProviderAuthority(context, "com.android.launcher.permission.READ_SETTINGS");
        }
        return launcherAuthority;
    }

    public static String findProviderAuthority(Context context, String permission) {
        if (TextUtils.isEmpty(permission)) {
            return "";
        }
        try {
            List<PackageInfo> installedPackages = context.getPackageManager()
                    .getInstalledPackages(PackageManager.GET_PROVIDERS);
            // Scans every installed package's providers and returns the authority of the first
            // whose read or write permission equals permission; packages without providers are
            // skipped, and no match or an exception gives an empty string.
            for (PackageInfo packageInfo : installedPackages) {
                for (ProviderInfo providerInfo : packageInfo.providers != null ? packageInfo.providers
                        : new ProviderInfo[0]) {
                    if (TextUtils.equals(permission, providerInfo.readPermission) || TextUtils
                            .equals(permission, providerInfo.writePermission)) {
                        return providerInfo.authority;
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /**
     * @return Launcher的favorites表地址
     */
    public static Uri getFavoritesUri(Context context) {
        StringBuilder buf = new StringBuilder();

        String authority = getLauncherAuthority(context);

        if (authority == null || authority.trim().equals("")) {
            // Example: home package x.y gives permission x.y.permission.READ_SETTINGS.
            authority = findProviderAuthority(context, getHomePackageName(context) + ".permission.READ_SETTINGS");
        }

        buf.append("content://");
        if (TextUtils.isEmpty(authority)) {
            // With no authority found, falls back by SDK level: launcher below FROYO, launcher2
            // below KITKAT, launcher3 otherwise; notify=true is appended in every case.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                buf.append("com.android.launcher.settings");
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                buf.append("com.android.launcher2.settings");
            } else {
                buf.append("com.android.launcher3.settings");
            }
        } else {
            buf.append(authority);
        }
        buf.append("/favorites?notify=true");

        return Uri.parse(buf.toString());
    }

    private LauncherUtils() {
        throw new UnsupportedOperationException();
    }
}
