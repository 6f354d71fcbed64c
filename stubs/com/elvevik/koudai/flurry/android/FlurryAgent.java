package com.elvevik.koudai.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flurry analytics SDK (no registry serves it): sessions and events are kept in
 * memory instead of being sent to the analytics service.
 */
public final class FlurryAgent {
	private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
	private static int sessions;

	public static void onStartSession(Context context, String apiKey) {
		sessions++;
	}

	public static void onEndSession(Context context) {
		if (sessions > 0) sessions--;
	}

	public static void logEvent(String event) {
		events.add(event);
	}

	public static void logEvent(String event, Map<String, String> params) {
		events.add(params == null || params.isEmpty() ? event : event + params);
	}

	/** Events logged so far, oldest first. */
	public static List<String> getLoggedEvents() {
		return new ArrayList<String>(events);
	}

	static void setLogEnabled(boolean enabled) {
	}
}
