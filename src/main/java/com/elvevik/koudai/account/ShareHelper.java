package com.elvevik.koudai.account;

import android.content.Context;

/** 同 com.elvevik.koudai.share.ShareHelper；账号为本包的 AccountInfo */
public class ShareHelper extends com.elvevik.koudai.share.ShareHelper {
	public static AccountInfo getAccountInfo(Context context, String type) {
		return new AccountInfo(context, type);
	}

	public static AccountInfo getAccount(Context context, String type) {
		return getAccountInfo(context, type);
	}
}
