package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

/** Stand-in for the Weibo SDK's installed-client info. */
public class WbAppInfo {
	private final String packageName;

	public WbAppInfo(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}

	public boolean isLegal() {
		return !TextUtils.isEmpty(packageName);
	}
}
