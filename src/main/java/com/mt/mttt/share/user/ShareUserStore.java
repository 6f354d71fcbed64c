package com.mt.mttt.share.user;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user of each share platform, in the same preferences as share.api's store.
 */
public class ShareUserStore {
	private final SharedPreferences prefs;

	public ShareUserStore(Context context) {
		prefs = context.getSharedPreferences("share_users", Context.MODE_PRIVATE);
	}

	/** Whether a user of this platform is kept already. */
	public boolean f(String platform) {
		return prefs.getString(platform + "_id", null) != null;
	}

	public void a(String platform, String name, String uid, String accessToken) {
		prefs.edit().putString(platform + "_id", uid).putString(platform + "_name", name)
				.putString(platform + "_token", accessToken).commit();
	}
}
