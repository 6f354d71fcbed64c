package com.renvozo.openad.common.feature.web;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Opens an ad's web page in the SDK's web screen (WebViewActivity, which reads "web_url").
 */
public class WebUtils {
    public static final String WEB_ACTIVITY = "com.renvozo.openad.common.feature.web.view.WebViewActivity";

    public static void openUrl(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent().setClassName(activity, WEB_ACTIVITY).putExtra("web_url", url);
        activity.startActivity(intent);
    }
}
