package com.mt.mttt.share.api;

import android.content.Context;

/**
 * Qzone web sign-in.
 */
public class QzoneLoginManager extends OAuthLogin {
	public static final String PLATFORM_QZONE = "qzone";

	private QzoneLoginManager() {
		super(PLATFORM_QZONE, "https://graph.qq.com/oauth2.0/authorize");
	}

	public static QzoneLoginManager create(Context context) {
		return new QzoneLoginManager();
	}
}
