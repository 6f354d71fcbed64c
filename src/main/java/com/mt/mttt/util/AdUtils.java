/*
 * Opens other apps, store pages or in-app web pages from an Activity, and checks whether a Context
 * or Activity can still be used. tryOpenScheme passes a scheme string to OpenAppPushHandler. Its
 * click callback reuses isContextValid before launching CommonWebViewActivity, so the web view
 * opens only on a live Activity. isContextValid narrows the Context to an Activity and defers to
 * isActivityValid, and openAppOrMarket uses AppUtils to choose between launching an installed app
 * and opening its store page.
 */
package com.mt.mttt.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.scheme.scripts.OpenAppPushHandler;
import com.mt.mttt.app.AppTools;
import com.mt.mttt.webview.CommonWebViewActivity;

public class AdUtils {

    public static final String TAG = "AdTools";

    /**
     * Returns whatever handler.execute() reports; the builder settings below must be applied
     * before build().
     */
    private static boolean tryOpenScheme(Activity activity, String target) {
        OpenAppPushHandler.Builder builder = new OpenAppPushHandler.Builder(activity, target);
        // Silent mode is turned on exactly when AppTools.isGoogleChannel() is true.
        builder.setSilentMode(AppTools.isGoogleChannel());
        builder.setPushClickCallback(new OpenAppPushHandler.PushClickCallback() {
            @Override
            public void onPushClick(Context context, String url) {
                // The callback may receive any Context, so the Activity cast on the next line is
                // only reached after the check has proved it is a live Activity.
                if (!AdUtils.isContextValid(context)) {
                    return;
                }
                CommonWebViewActivity.launch((Activity) context, url);
            }
        });
        OpenAppPushHandler handler = builder.build();
        return handler.execute();
    }

    public static boolean isContextValid(Context context) {
        LogUtils.d(TAG, "The context = " + context);
        // A Context that is not an Activity (for example an Application) is rejected, because the
        // web view launch needs an Activity.
        if (!(context instanceof Activity)) {
            LogUtils.w("use in a non activity!");
            return false;
        }
        return isActivityValid((Activity) context);
    }

    public static boolean isActivityValid(Activity activity) {
        LogUtils.d(TAG, "The activity = " + activity);
        // A null or finishing Activity is rejected on every API level.
        if (activity == null || activity.isFinishing()) {
            LogUtils.d(TAG, "The activity is null!");
            return false;
        }
        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1); below that, passing the
        // finishing check is treated as valid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            boolean isDestroyed = false;
            try {
                isDestroyed = activity.isDestroyed();
            } catch (NoSuchMethodError e) {
                LogUtils.e("", e);
                return true;
            }
            return !isDestroyed;
        }
        return true;
    }

    public static boolean openOxygenApp(Activity activity) {
        return tryOpenScheme(activity, "mtcommand://openapp?package=com.renvozo.oxygen&url=https%3a%2f%2fpromo.example%2foxygen%2f2018080101.html%3futm_source%3dmy01");
    }

    public static void openAppOrMarket(Activity activity) {
        // The installed check decides the branch: launch the app if the package is found,
        // otherwise send the user to its store page.
        if (AppUtils.isAppInstalled(activity, "")) {
            AppUtils.launchApp(activity, "");
        } else {
            AppUtils.openMarketDetail(activity, "");
        }
    }
}
