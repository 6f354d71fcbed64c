/*
 * Turns local ACTION_EVENT_POST broadcasts into analytics events, so other components can report
 * events without calling Analytics directly. register creates one receiver, via a task posted to
 * ComponentRegistry, bound to the application context. onReceive checks the id, type, source and
 * duration extras and drops the broadcast on any bad value. It converts an optional map of String
 * keys to String or String[] values into filter items, then passes everything to
 * Analytics.trackEvent.
 */
package com.renvozo.library.analytics.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.renvozo.library.analytics.Analytics;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.observer.intent.FilterRule;

import java.io.Serializable;
import java.util.Map;

final class TeemoBroadcastReceiver extends BroadcastReceiver {

	private static final String LOG_TAG = "TeemoBroadcastReceiver";

	static final String ACTION_EVENT_POST        = "com.renvozo.library.analytics.ACTION_EVENT_POST";
	static final String KEY_LOG_EVENT_ID         = "KEY_LOG_EVENT_ID";
	static final String KEY_LOG_EVENT_TYPE       = "KEY_LOG_EVENT_TYPE";
	static final String KEY_LOG_EVENT_SOURCE     = "KEY_LOG_EVENT_SOURCE";
	static final String KEY_LOG_EVENT_PARAMS     = "KEY_LOG_EVENT_PARAMS";
	static final String KEY_LOG_EVENT_DURATION   = "KEY_LOG_EVENT_DURATION";
	static final String KEY_EVENT_FLAGS          = "KEY_EVENT_FLAGS";

	/**
	 * Assigned only inside the posted task, so register's first check skips posting only once a
	 * receiver already exists.
	 */
	private static TeemoBroadcastReceiver instance = null;

	public static void register(final Context context) {
		if(instance != null)
			return;

		// Only the application context is captured by the task and the receiver, not the caller's
		// context.
		final Context applicationContext = context.getApplicationContext();
		ComponentRegistry.getInstance().post(new Runnable() {
			@Override
			public void run() {
				// Checked again inside the task, because several register calls made before the
				// first task runs can each post one.
				if (instance == null) {
					instance = new TeemoBroadcastReceiver(applicationContext);
				}
			}
		});
	}

	private TeemoBroadcastReceiver(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_EVENT_POST);
		LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
		Logger.log(LOG_TAG, "Initialization completed!");
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		if(ACTION_EVENT_POST.equals(action)) {
			final Bundle data = intent.getExtras();
			if(data == null)
				return;

			final String  id = data.getString(KEY_LOG_EVENT_ID, null);
			if(TextUtils.isEmpty(id))
				return;

			// Absent extras default to type 1, source 3, duration 0 and flags 0; type must be
			// above 0, while source and duration may be 0.
			final int type = data.getInt(KEY_LOG_EVENT_TYPE, 1);
			if(type <= 0)
				return;

			final int source = data.getInt(KEY_LOG_EVENT_SOURCE, 3);
			if(source < 0)
				return;

			final long duration = data.getLong(KEY_LOG_EVENT_DURATION, 0);
			if(duration < 0)
				return;

			final int flags = data.getInt(KEY_EVENT_FLAGS, 0);

			Map<?, ?>  map = null;
			final Serializable serializable = data.getSerializable(KEY_LOG_EVENT_PARAMS);
			// Every key must be a String and every value a String or String[]; one failing entry
			// discards the whole map, and the event is still tracked, just without parameters.
			if(serializable != null && serializable instanceof Map) {
				try {
					map = (Map)serializable;
					for(Map.Entry<?, ?> entry : map.entrySet()) {
						final Object key = entry.getKey();
						final Object value = entry.getValue();
						if(!String.class.isInstance(key)
								|| !(String.class.isInstance(value) || String[].class.isInstance(value))) {
							map = null;
							break;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					map = null;
				}
			}

			FilterRule.FilterItem[] filters = null;
			if(map != null) {
				// The array is sized to the map and every entry fills one slot, since other value
				// types were rejected above; e.g. {"a"->"1", "b"->["x","y"]} yields two filter
				// items.
				filters = new FilterRule.FilterItem[map.size()];

				int i = 0;
				for(Map.Entry<?, ?> entry : map.entrySet()) {
					final Object value = entry.getValue();
					if(String.class.isInstance(value)) {
						filters[i++] = new FilterRule.FilterItem((String)entry.getKey(), (String)value);
					} else if(String[].class.isInstance(value)) {
						filters[i++] = new FilterRule.FilterItem((String)entry.getKey(), (String[])value);
					}
				}
			}

			// filters stays null when no valid map was sent.
			Analytics.trackEvent(type, source, id, duration, flags, filters);
			// The map logged here is the checked one, so rejected parameters print as null.
			Logger.logFormat(LOG_TAG, "Receive event:%s T[%s] S[%s] D[%s] F[%s] P:%s", id, type, source, duration, flags, map);
		}
	}
}
