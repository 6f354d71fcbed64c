package com.elvevik.koudai.flurry.android;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the Flurry analytics SDK (no registry serves it): sessions and events are accepted
 * and dropped; nothing is sent to the analytics service.
 */
public final class FlurryAgent {
	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}

	public static void logEvent(String event) {
	}

	public static void logEvent(String event, Map<String, String> params) {
	}

	static void setLogEnabled(boolean enabled) {
	}
}
