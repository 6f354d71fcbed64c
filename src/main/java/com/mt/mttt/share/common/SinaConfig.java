package com.mt.mttt.share.common;

import android.content.Context;

/**
 * Sina Weibo sharing: the platform key under which the user is kept and the state of the last send.
 */
public class SinaConfig {
	public static final String platformKey = "sina";
	private static SinaConfig instance;
	/** True when the user stopped the last send. */
	public boolean sendCancelled;

	public static synchronized SinaConfig getInstance(Context context) {
		if (instance == null) {
			instance = new SinaConfig();
		}
		return instance;
	}
}
