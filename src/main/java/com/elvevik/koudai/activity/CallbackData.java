package com.elvevik.koudai.activity;

import android.net.Uri;

/**
 * 网页 JS 的回调 koudai://callback?action=..&code=..&platform=..：分享（action=share，shareText、shareUrl），
 * 或要账号（code 25 第三方账号，30 口袋账号），结果交给 callbackUrl 或 JS 函数 callbackFunction（带上 extra）。
 */
class CallbackData {
	static final String SCHEME = "koudai://callback";

	String action;
	String code = "";
	String platform;
	String shareText;
	String shareUrl;
	String callbackUrl;
	String callbackFunction;
	String extra;

	static CallbackData parse(String url) {
		Uri uri = Uri.parse(url);
		CallbackData data = new CallbackData();
		data.action = uri.getQueryParameter("action");
		String code = uri.getQueryParameter("code");
		if (code != null) data.code = code;
		data.platform = uri.getQueryParameter("platform");
		data.shareText = uri.getQueryParameter("shareText");
		data.shareUrl = uri.getQueryParameter("shareUrl");
		data.callbackUrl = uri.getQueryParameter("callbackUrl");
		data.callbackFunction = uri.getQueryParameter("callbackFunction");
		data.extra = uri.getQueryParameter("extra");
		return data;
	}
}
