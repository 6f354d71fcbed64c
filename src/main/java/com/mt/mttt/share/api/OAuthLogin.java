package com.mt.mttt.share.api;

import android.net.Uri;

/**
 * A platform's web sign-in: the authorize page (a setting, so a run can point it at this machine)
 * and the redirect that carries the token back in its query or fragment.
 */
public class OAuthLogin {
	public static final String REDIRECT_URL = "mttt://oauth/callback";
	final String platform;
	final String authorizeUrl;

	protected OAuthLogin(String platform, String defaultAuthorizeUrl) {
		this.platform = platform;
		this.authorizeUrl = System.getProperty("mttt." + platform.toLowerCase(java.util.Locale.US) + "_login_url",
				defaultAuthorizeUrl);
	}

	public String getLoginUrl() {
		return authorizeUrl + (authorizeUrl.contains("?") ? "&" : "?") + "response_type=token&redirect_uri="
				+ Uri.encode(REDIRECT_URL);
	}

	/**
	 * The user the redirect names, or null when the url is no redirect or carries no token.
	 */
	public ShareUser parseRedirect(String url) {
		if (url == null || !url.startsWith(REDIRECT_URL)) {
			return null;
		}
		Uri uri = Uri.parse(url.replaceFirst("#", url.contains("?") ? "&" : "?"));
		ShareUser user = new ShareUser();
		user.accessToken = uri.getQueryParameter("access_token");
		user.userId = uri.getQueryParameter("uid");
		user.userName = uri.getQueryParameter("name");
		return user.accessToken == null ? null : user;
	}

	public String getPlatform() {
		return platform;
	}
}
