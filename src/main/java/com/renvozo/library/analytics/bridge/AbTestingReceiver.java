/*
 * Bridges the A/B testing component to analytics over the in-process local broadcast bus. One
 * receiver is created on the first start call. Its constructor subscribes to code, info,
 * new-joining and error broadcasts, then at once broadcasts a request for the current code, so a
 * code the other side already holds comes back through onReceive. Only a received code changes
 * analytics state, by becoming the session id; the other broadcasts are just logged.
 * requestRefresh can be called on its own to ask for a network refresh of the code.
 */
package com.renvozo.library.analytics.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.renvozo.library.analytics.Analytics;
import com.renvozo.library.analytics.sdk.logging.Logger;

final class AbTestingReceiver extends BroadcastReceiver {
	private static final String LOG_TAG = "AbSdkBinder";

	private static final String ACTION_ABTESTING_CODE           = "com.renvozo.library.abtesting.ACTION_ABTESTING_CODE";
	private static final String ACTION_ABTESTING_INFO           = "com.renvozo.library.abtesting.ACTION_ABTESTING_INFO";
	public static final String ACTION_ABTESTING_NEW_JOINING     = "com.renvozo.library.abtesting.ACTION_ABTESTING_NEW_JOINING";
	private static final String ACTION_ABTESTING_ERROR          = "com.renvozo.library.abtesting.ACTION_ABTESTING_ERROR";
	private static final String ACTION_GET_ABTESTING_CODE       = "com.renvozo.library.abtesting.ACTION_GET_ABTESTING_CODE";
	private static final String ACTION_REQUEST_ABTESTING_CODE   = "com.renvozo.library.abtesting.ACTION_REQUEST_ABTESTING_CODE";

	private static final String EXTRA_DATA                      = "data";
	private static final String EXTRA_CURRENT_ABCODE            = "current_abcode";

	/**
	 * Set once by start and never cleared, so later start calls return early and skip their
	 * refresh request too.
	 */
	private static AbTestingReceiver instance = null;

	public static void start(Context context, boolean doRequestRefresh) {
		if(instance != null)
			return;

		instance = new AbTestingReceiver(context);

		if(doRequestRefresh) {
			requestRefresh(context);
		}
	}

	/**
	 * Registration comes before the get-code broadcast, so the receiver is already listening when
	 * the answer is sent back.
	 */
	private AbTestingReceiver(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_ABTESTING_CODE);
		filter.addAction(ACTION_ABTESTING_INFO);
		filter.addAction(ACTION_ABTESTING_ERROR);
		filter.addAction(ACTION_ABTESTING_NEW_JOINING);

		LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
		Logger.log(LOG_TAG, "Initialization completed!");

		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_GET_ABTESTING_CODE));
		Logger.log(LOG_TAG, "Get ab code on initialization!");
	}

	public static void requestRefresh(Context context) {
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_REQUEST_ABTESTING_CODE));
		Logger.log(LOG_TAG, "Request refresh ab code by network!");
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		if(ACTION_ABTESTING_CODE.equals(action)) {
			final String code = intent.getStringExtra(EXTRA_DATA);
			Logger.log(LOG_TAG, "Receive ab code:" + code);
			// The code from the "data" string extra is passed on unchanged, and is null when that
			// extra is absent.
			Analytics.setSessionId(code);
		} else if(ACTION_ABTESTING_INFO.equals(action)) {
			final String info = intent.getStringExtra(EXTRA_DATA);
			Logger.log(LOG_TAG, "Receive ab_info:" + info);
		} else if(ACTION_ABTESTING_NEW_JOINING.equals(action)) {
			final String info = intent.getStringExtra(EXTRA_DATA);
			// A missing extra reads as 0, here and for the error code below.
			final int currentAbCode = intent.getIntExtra(EXTRA_CURRENT_ABCODE, 0);
			Logger.log(LOG_TAG, "Received new joining abtesting: " + currentAbCode + ", abInfo: " + info);
		} else if(ACTION_ABTESTING_ERROR.equals(action)) {
			// Error broadcasts carry an int under the same "data" key that code broadcasts use for
			// a string.
			final int errorCode = intent.getIntExtra(EXTRA_DATA, 0);
			Logger.log(LOG_TAG, "Receive errorCode:" + errorCode);
		}
	}
}
