package com.elvevik.koudai.util;

import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** 商城网页的 WebView 设置 */
public class WebSettingsUtil {
	public static void applySettings(Context context, WebSettings settings) {
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setBuiltInZoomControls(false);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
	}

	public static void applyDefaultSettings(Context context, WebSettings settings) {
		applySettings(context, settings);
	}

	public static void initSettings(Context context, WebSettings settings) {
		applySettings(context, settings);
	}

	/** 打开前：页面类型写进 UA，接受页面的 cookie；Intent 里的 "cookie" 写给要打开的地址 */
	public static void prepare(Context context, Intent intent, WebView webView, String type, String url) {
		WebSettings settings = webView.getSettings();
		settings.setUserAgentString(settings.getUserAgentString() + " koudai/" + type);
		CookieManager cookies = CookieManager.getInstance();
		cookies.setAcceptCookie(true);
		String cookie = intent == null ? null : intent.getStringExtra("cookie");
		if (cookie != null && url != null) cookies.setCookie(url, cookie);
	}
}
