package com.mt.base;

import android.content.Context;

/**
 * Sign-in state. The account SDK (a sign-in service) is not part of the app, so nobody is signed
 * in.
 */
public class LoginStateChecker {

	public static boolean isLoggedIn(Context context) {
		return false;
	}
}
