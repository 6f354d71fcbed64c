package com.elvevik.koudai.user;

import android.content.Context;

/** 同 com.elvevik.koudai.share.ShareHelper；用户信息为本包的 UserInfo */
public class ShareHelper extends com.elvevik.koudai.share.ShareHelper {
	public static UserInfo getUserInfo(Context context) {
		return readUserInfo(context, new UserInfo());
	}
}
