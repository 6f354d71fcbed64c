package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

/**
 * Stand-in for the Weibo SDK's single sign-on. Weibo's sign-in service is not rebuilt: a login
 * attempt ends in onFailure.
 */
public class SsoHandler {
	public SsoHandler(Activity activity) {
	}

	public void authorize(WbAuthListener listener) {
		listener.onFailure(new WbConnectErrorMessage("sso", "Weibo sign-in is not available"));
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
