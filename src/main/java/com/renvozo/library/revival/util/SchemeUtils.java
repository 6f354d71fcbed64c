/*
 * Helpers for opening URIs and scheme links and for checking installed packages. canHandleUri and
 * openUri test a VIEW intent against the package manager, and openUri also launches it.
 * handleScheme passes a URL to SchemeManager and routes its actions to a host OpenAppCallback, or
 * to openUri when none is given. It routes results to a ReportCallback, and both are tagged with
 * the caller's uuid. isPackageNotInstalled reads the package name from a URL's package query
 * parameter and looks it up.
 */
package com.renvozo.library.revival.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.renvozo.library.revival.base.util.LogUtils2;
import com.renvozo.library.revival.entrance.callback.OpenAppCallback;
import com.renvozo.library.revival.entrance.callback.ReportCallback;
import com.renvozo.scheme.MTSchemeListener;

import java.util.List;
import java.util.Map;

public class SchemeUtils {

    /**
     * A null context or an empty string gives false; otherwise the result is true when at least
     * one activity answers ACTION_VIEW for the URI.
     */
    public static boolean canHandleUri(@NonNull Context context, @NonNull String uriString) {
        if (context == null || TextUtils.isEmpty(uriString)) {
            return false;
        }
        Uri uri = Uri.parse(uriString);
        Intent toOpen = new Intent(Intent.ACTION_VIEW, uri);
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(toOpen, 0);
        return (resolveInfos != null && resolveInfos.size() > 0);
    }

    public static boolean openUri(@NonNull Context context, @NonNull String uriString) {
        if (context == null || TextUtils.isEmpty(uriString)) {
            return false;
        }
        Uri uri = Uri.parse(uriString);
        Intent toOpen = new Intent(Intent.ACTION_VIEW, uri);
        // A null from resolveActivity means nothing can open the URI, and returning false here
        // avoids the ActivityNotFoundException that startActivity would throw.
        if (toOpen.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            toOpen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(toOpen);
        return true;
    }

    public static boolean handleScheme(@NonNull Context context, String url, final OpenAppCallback callback, final ReportCallback reportCallback, final String uuid) {
        return com.renvozo.scheme.SchemeManager.getInstance().openWithListener(context, url, new MTSchemeListener() {
            @Override
            public void onSchemeAction(Context context, boolean isWebUrl, String url, String host, com.renvozo.scheme.WebViewOptions options) {
                if (callback != null) {
                    callback.onOpenApp(context, url, uuid);
                } else {
                    SchemeUtils.openUri(context, url);
                }
            }

            @Override
            public void onSchemeResult(Context context, int result, Map<String, String> params) {
                if (reportCallback != null) {
                    reportCallback.onReport(context, result, params, uuid); //上报
                }
            }

            @Override
            public void onDownloadStart(long taskId, String url, String dstPath){
                //do nothing
            }


        });
    }

    public static boolean isValidScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            LogUtils2.error("verify failure, scheme is empty");
            return false;
        }

        if (!url.startsWith("mtcommand://")) {
            LogUtils2.error("verify failure, scheme is not mtcommand://");
            return false;
        }

        return true;
    }

    public static boolean isPackageNotInstalled(Context context, String uri) {
        String packagePath = getQueryParam(uri, "package");
        return !isPackageInstalled(context, packagePath);
    }

    private static String getQueryParam(String url, String pkg) {
        if (url != null) {
            //兼容带"#"的url
            url = encodeHash(url);
            Uri uri = Uri.parse(url);
            String encodeValue = uri.getQueryParameter(pkg);
            if (!TextUtils.isEmpty(encodeValue)) {
                //兼容uri getQueryParam不能传"#"
                return decodeHash(encodeValue);
            }
        }
        return null;
    }

    private static String decodeHash(String encodeValue) {
        return encodeValue.replaceAll("@_@", "#");
    }

    private static String encodeHash(String encodeUrl) {
        return encodeUrl.replaceAll("#", "@_@");
    }

    /**
     * A missing package surfaces as NameNotFoundException, which leaves packageInfo null and gives
     * false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(
                    packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null;
    }

    /**
     * Throws NullPointerException at the first null argument; with no arguments it returns without
     * checking anything.
     */
    public static void checkNotNull(Object... arrays) {
        for (Object object : arrays) {
            if (object == null) {
                throw new NullPointerException();
            }
        }
    }

    private SchemeUtils() {
        throw new UnsupportedOperationException();
    }
}
