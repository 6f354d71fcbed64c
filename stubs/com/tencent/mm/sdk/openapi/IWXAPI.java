package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/** Stand-in for the old WeChat SDK's API handle. */
public interface IWXAPI {
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
