package com.mt.mttt.share.common;

import android.content.Context;

import com.mt.mttt.share.api.AccountKeys;
import com.mt.mttt.share.api.OAuthLogin;

/**
 * Tencent (QQ) Weibo web sign-in; the user is kept under AccountKeys.PLATFORM_QQ_WEIBO.
 */
public class TencentConfig extends OAuthLogin {
	private static TencentConfig instance;

	private TencentConfig() {
		super(AccountKeys.PLATFORM_QQ_WEIBO, "https://open.t.qq.com/cgi-bin/oauth2/authorize");
	}

	public static synchronized TencentConfig getInstance(Context context) {
		if (instance == null) {
			instance = new TencentConfig();
		}
		return instance;
	}

	public String getAuthorizeUrl() {
		return getLoginUrl();
	}
}
