package com.elvevik.koudai.flurry.android;

/**
 * Stand-in for the Flurry SDK's shrunk settings class: a(boolean) switches the SDK's own logging.
 */
public final class a_2 {
	public static void a(boolean logEnabled) {
		FlurryAgent.setLogEnabled(logEnabled);
	}
}
