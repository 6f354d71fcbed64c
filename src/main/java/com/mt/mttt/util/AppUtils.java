/*
 * Static helpers that check for, launch, or open the store page of a package using PackageManager
 * and Intents. Each method handles its own failure: a missing package gives false, and a store
 * launch that fails is logged instead of thrown.
 */
package com.mt.mttt.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.renvozo.library.util.log.DebugLog;

public class AppUtils {
    public static final String TAG = "";

    /**
     * Throwing here keeps the class static-only, even against reflective instantiation.
     */
    private AppUtils() {
        throw new RuntimeException("AppUtil stub!");
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flags 0 asks for no extra package details; NameNotFoundException leaves packageInfo
            // null, so the result is false.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null;
    }

    public static void openMarketDetail(Context context, String packageName) {
        try {
            String str = "market://details?id=" + packageName;
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri.parse(str));

            // startActivity throws when nothing can handle the market scheme; the catch below
            // swallows it, so the caller cannot tell success from failure.
            context.startActivity(localIntent);

        } catch (Exception e) {
            DebugLog.d(TAG, "not_install_app_markets");
        }
    }

    public static boolean launchApp(Context context, String packageName) {
        if (context != null) {
            // Null when the package is not installed or has no launcher entry, which makes the
            // method return false.
            Intent lunchInent = context.getPackageManager().getLaunchIntentForPackage
                    (packageName);
            if (lunchInent != null) {
                context.startActivity(lunchInent);
                return true;
            }
        }
        return false;
    }

}
