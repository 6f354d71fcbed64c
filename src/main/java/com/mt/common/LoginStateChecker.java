package com.mt.common;

import android.content.Context;

import com.mt.mttt.R;
import com.mt.mttt.util.ToastUtil;
import com.renvozo.net.NetworkUtils;

/**
 * Checks that an account request can go out: 1 when the network is up, NO_NETWORK otherwise.
 */
public class LoginStateChecker {
	public static final int OK = 1;
	public static final int NO_NETWORK = -1;

	public static int check(Context context) {
		return NetworkUtils.isNetworkAvailable(context) ? OK : NO_NETWORK;
	}

	public static void showError(Context context, int state) {
		ToastUtil.setContext(context.getApplicationContext());
		ToastUtil.showToast(context.getString(R.string.account_network_error));
	}
}
