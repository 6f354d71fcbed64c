/*
 * Times pages shown in a CommonWebView as analytics events. attach creates one tracker per
 * activity and registers it both for activity lifecycle callbacks and as the web view's page-time
 * listener. A successful page load starts an event for that page and ends the previous, different
 * page. A failure ends the named page. The static currentPageName holds the single open page
 * across all trackers, and destroying the activity unregisters its tracker and ends its page if
 * that page is still the open one.
 */
package com.renvozo.library.analytics.bridge;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.renvozo.library.analytics.Analytics;
import com.renvozo.library.analytics.sdk.observer.intent.FilterRule;
import com.renvozo.webview.callback.ResultListener;
import com.renvozo.webview.core.CommonWebView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

final class WebPageTracker extends ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks, ResultListener {

	/**
	 * Values are weak references, so once a tracker is collected, attach builds a new one for the
	 * same activity.
	 */
	private static final Map<Activity, WeakReference<WebPageTracker>> activityPages = new HashMap<>(8);
	/**
	 * Static, so it is shared by every tracker.
	 */
	private static String currentPageName = null;

	static void attach(Application application, Activity activity, CommonWebView webView) {
		WeakReference<WebPageTracker> webPageTrackerRef = activityPages.get(activity);
		if(webPageTrackerRef != null && webPageTrackerRef.get() != null)
			return;

		WebPageTracker webPageTracker = new WebPageTracker(activity, application);
		application.registerActivityLifecycleCallbacks(webPageTracker);
		webView.setWebPageTimeEventListener(webPageTracker);
		activityPages.put(activity, new WeakReference<WebPageTracker>(webPageTracker));
	}

	private final Activity activity;
	private final Application application;

	/**
	 * Last page this tracker started; on destroy it is compared with currentPageName so the
	 * tracker ends only a page that is still open.
	 */
	private String pageEventName;

	private WebPageTracker(Activity activity, Application application) {
		this.activity = activity;
		this.application = application;
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Callbacks arrive for every activity of the application, so only this tracker's own
		// activity is handled.
		if (this.activity == activity) {
			application.unregisterActivityLifecycleCallbacks(this);
			activityPages.remove(activity);
			// end looking page when web page is already looking, end page manual
			if (currentPageName != null && TextUtils.equals(currentPageName, pageEventName)) {
				endPage(currentPageName);
				pageEventName = null;
			}
		}
	}

	@Override
	public void onSuccess(String pageName) {
		startPage(pageName);
		pageEventName = pageName;
	}

	@Override
	public void onFailure(String pageName) {
		// Ends the named page even if it is not currentPageName, and clears currentPageName either
		// way.
		endPage(pageName);
		pageEventName = null;
	}

	private static void startPage(String pageName) {
		// end last page
		if(currentPageName != null && !TextUtils.equals(currentPageName, pageName)) {
			Analytics.updateEvent(currentPageName, new FilterRule.FilterItem[0]);
		}

		// start current page
		Analytics.logEvent(pageName, new FilterRule.FilterItem[0]);
		currentPageName = pageName;
	}

	private static void endPage(String pageName) {
		// Clears the shared name whatever page was open, so the next startPage ends no previous
		// page.
		Analytics.updateEvent(pageName, new FilterRule.FilterItem[0]);
		currentPageName = null;
	}
}
