package com.renvozo.webview.mtscript;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renvozo.webview.utils.WebUtils;

/**
 * 用外部应用打开 WebView 不能加载的链接
 */
public class ExternalUrlLauncher {
    private static final String TAG = "ExternalUrlLauncher";

    /**
     * intent:, market:, tel:, mailto:, sms: 链接直接交给系统
     *
     * @return true 表示已打开
     */
    public static boolean tryLaunchScheme(Context context, String url) {
        if (url == null) {
            return false;
        }
        try {
            if (url.startsWith("intent:")) {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                context.startActivity(intent);
                return true;
            }
            if (url.startsWith("market:") || url.startsWith("tel:") || url.startsWith("mailto:") || url.startsWith("sms:")) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        } catch (Exception e) {
            WebUtils.logWarning(TAG, "can't launch " + url + ": " + e);
        }
        return false;
    }

    /**
     * 交给能处理该链接的外部应用
     */
    public static void launch(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            WebUtils.logWarning(TAG, "no app for " + url);
        }
    }
}
