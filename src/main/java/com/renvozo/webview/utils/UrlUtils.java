package com.renvozo.webview.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.core.SafeDomainRegistry;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public class UrlUtils {
    private static final String CACHE_PREFS = "CommonWebView_cache";

    public static boolean isWebUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * 信任的域名, 或宿主额外添加的白名单域名
     */
    public static boolean isWhiteListHost(String url) {
        if (SafeDomainRegistry.getInstance().isSafeUrl(url)) {
            return true;
        }
        List<String> extraHosts = CommonWebView.getExtraHostWhiteList();
        if (extraHosts == null || TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        return host != null && extraHosts.contains(host);
    }

    /**
     * 数据会直接拼接到 JS 中, 只接受 JSON 对象或数组
     */
    public static boolean isValidData(String data) {
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        try {
            String trimmed = data.trim();
            if (trimmed.startsWith("[")) {
                new JSONArray(trimmed);
            } else {
                new JSONObject(trimmed);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void cacheData(String key, String data) {
        BaseApplication.getApplication().getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE)
                .edit().putString(key, data).apply();
    }
}
