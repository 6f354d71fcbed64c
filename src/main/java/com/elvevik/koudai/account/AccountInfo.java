package com.elvevik.koudai.account;

import android.content.Context;

/** 同 com.elvevik.koudai.share.AccountInfo */
public class AccountInfo extends com.elvevik.koudai.share.AccountInfo {
	public AccountInfo(Context context, String loginType) {
		super(context, loginType);
	}
}
