package com.mt.mttt.share.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in user of each share platform (id, name, token), keyed by platform name.
 */
public class ShareUserStore {
	private static final String PREFS = "share_users";
	private final SharedPreferences prefs;

	public ShareUserStore(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public void saveUser(String platform, ShareUser user) {
		prefs.edit().putString(platform + "_id", user.userId).putString(platform + "_name", user.userName)
				.putString(platform + "_token", user.accessToken).commit();
	}

	public String getUserId(String platform) {
		return prefs.getString(platform + "_id", null);
	}

	public String getUserName(String platform) {
		return prefs.getString(platform + "_name", null);
	}

	public String getAccessToken(String platform) {
		return prefs.getString(platform + "_token", null);
	}
}
