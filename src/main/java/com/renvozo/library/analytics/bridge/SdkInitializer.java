/*
 * Static entry points a host app calls to switch on optional bridge features: event receiving, A/B
 * testing, web page tracking and network monitoring. Each method except initMonitor reads
 * TeemoContext.getInstance().getContext(), so those calls need the SDK context to exist first.
 * Each feature is wired independently.
 */
package com.renvozo.library.analytics.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.Nullable;

import com.renvozo.library.abtesting.ABTestingManager;
import com.renvozo.library.abtesting.CodeGroup;
import com.renvozo.library.analytics.AnalyticsBridge;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.webview.core.CommonWebView;

public class SdkInitializer {

	/**
	 * These values equal TeemoBroadcastReceiver's constants, so code outside the package can build
	 * an event-post intent with the same action and keys; the duration and flags keys are not
	 * exposed here.
	 */
	public static final String ACTION_EVENT_POST        = "com.renvozo.library.analytics.ACTION_EVENT_POST";
	public static final String KEY_LOG_EVENT_ID         = "KEY_LOG_EVENT_ID";
	public static final String KEY_LOG_EVENT_TYPE       = "KEY_LOG_EVENT_TYPE";
	public static final String KEY_LOG_EVENT_SOURCE     = "KEY_LOG_EVENT_SOURCE";
	public static final String KEY_LOG_EVENT_PARAMS     = "KEY_LOG_EVENT_PARAMS";

	public static void initEventReceiver() {
		TeemoBroadcastReceiver.register(TeemoContext.getInstance().getContext());
	}

	/**
	 * ABTestingManager.init and initApplication run before AbTestingReceiver.start, whose
	 * constructor at once broadcasts a get-code request.
	 */
	public static void initAbTesting(ABTestingManager.LoadMode loadMode, boolean doRequestRefresh, @Nullable CodeGroup[] codeLengthInfo) {
		ABTestingManager.init(loadMode, codeLengthInfo);

		final Context context = TeemoContext.getInstance().getContext();
		ABTestingManager.initApplication((Application) context.getApplicationContext());
		AbTestingReceiver.start(context, doRequestRefresh);
	}

	public static void initWebTracking(Activity activity, CommonWebView webView) {
		// The SDK's stored context must itself be the Application; any other Context type makes
		// this cast throw ClassCastException.
		final Application application = (Application) TeemoContext.getInstance().getContext();
		WebPageTracker.attach(application, activity, webView);
	}

	public static void initMonitor() {
		AnalyticsBridge.addListener(MonitorEventReporter.getInstance());
	}
}
