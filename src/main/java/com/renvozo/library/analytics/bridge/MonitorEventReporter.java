/*
 * Forwards each network statistics record from the analytics SDK as a local broadcast meant for a
 * monitor component. The one shared instance is added as a StatsCallback by
 * SdkInitializer.initMonitor. Each callback packs its values into the extras of one intent and
 * sends it through the local broadcast manager of the SDK's context.
 */
package com.renvozo.library.analytics.bridge;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.renvozo.library.analytics.StatsCallback;
import com.renvozo.library.analytics.sdk.content.TeemoContext;

final class MonitorEventReporter implements StatsCallback {

	private static final String ACTION_MONITOR_EVENT = "com.renvozo.library.mtanalyticsmonitor.monitor_event";
	private static final String KEY_TYPE             = "KEY_TYPE";
	private static final String KEY_HTTP_CODE        = "KEY_HTTP_CODE";
	private static final String KEY_RESP_CODE        = "KEY_RESP_CODE";
	private static final String KEY_ELAPSE_TIME      = "KEY_ELAPSE_TIME";
	private static final String KEY_IS_CONNECTED     = "KEY_IS_CONNECTED";
	private static final String KEY_ERROR_CODE       = "KEY_ERROR_CODE";

	private static final int TYPE_HTTP = 1;

	private static final MonitorEventReporter INSTANCE = new MonitorEventReporter();

	static MonitorEventReporter getInstance() {
		return INSTANCE;
	}

	@Override
	public void onStatsRecorded(int httpCode, String respCode, double elapseTime, boolean isConnected, int errorCode) {
		TeemoContext context = TeemoContext.getInstance();
		// Without an SDK context there is no broadcast manager to send through, so the record is
		// dropped.
		if(context == null)
			return;

		Intent intent = new Intent(ACTION_MONITOR_EVENT);
		intent.putExtra(KEY_TYPE, TYPE_HTTP);
		intent.putExtra(KEY_HTTP_CODE, httpCode);
		intent.putExtra(KEY_RESP_CODE, respCode);
		intent.putExtra(KEY_ELAPSE_TIME, elapseTime);
		// The flag travels as the int 1 or 0, so a receiver must read it as an int extra, not a
		// boolean.
		intent.putExtra(KEY_IS_CONNECTED, isConnected ? 1 : 0);
		intent.putExtra(KEY_ERROR_CODE, errorCode);

		LocalBroadcastManager.getInstance(context.getContext()).sendBroadcast(intent);
	}
}
