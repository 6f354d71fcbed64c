package com.mt.base;

import android.content.Context;

import com.mt.mttt.account.AccountManager;

/**
 * Sign-in state: whether the account service keeps a signed-in account.
 */
public class LoginStateChecker {

	public static boolean isLoggedIn(Context context) {
		return AccountManager.getInstance(context).getLoginAccount() != null;
	}
}
