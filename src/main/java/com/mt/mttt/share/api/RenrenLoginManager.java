package com.mt.mttt.share.api;

import android.content.Context;

/**
 * Renren web sign-in.
 */
public class RenrenLoginManager extends OAuthLogin {
	public static final String PLATFORM_RENREN = "renren";

	private RenrenLoginManager() {
		super(PLATFORM_RENREN, "https://graph.renren.com/oauth/authorize");
	}

	public static RenrenLoginManager create(Context context) {
		return new RenrenLoginManager();
	}
}
