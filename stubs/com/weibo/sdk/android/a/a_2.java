package com.weibo.sdk.android.a;

import android.content.Intent;

/**
 * Stand-in for the old Weibo SDK's single sign-on handler. Weibo's sign-in service is not
 * rebuilt: no login is ever started, so a returning activity result carries nothing to hand on.
 */
public class a_2 {
	public void a(int requestCode, int resultCode, Intent data) {
	}
}
