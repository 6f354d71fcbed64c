package com.mt.mttt.share.user;

import android.content.Context;

/**
 * The signed-in user of each share platform: share.api's store, under the calls the account screens make.
 */
public class ShareUserStore extends com.mt.mttt.share.api.ShareUserStore {

	public ShareUserStore(Context context) {
		super(context);
	}

	/** Whether a user of this platform is kept already. */
	public boolean hasUser(String platform) {
		return getUserId(platform) != null;
	}

	public void saveUser(String platform, String name, String uid, String accessToken) {
		com.mt.mttt.share.api.ShareUser user = new com.mt.mttt.share.api.ShareUser();
		user.userId = uid;
		user.userName = name;
		user.accessToken = accessToken;
		saveUser(platform, user);
	}
}
