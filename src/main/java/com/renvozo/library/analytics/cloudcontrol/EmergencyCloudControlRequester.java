/*
 * Refreshes an emergency control config on a shorter schedule than the regular cloud control. Each
 * start or foreground event calls requestIfDue, which skips debuggable builds, a fetch already
 * running, a failed refresh-permission check, or a last success too recent. Otherwise a named
 * thread GETs the emergency URL, stores a Base64 copy of the JSON under the emergency key, and
 * saves the current time only when that succeeds. The volatile thread field is both the in-flight
 * flag and the reason only one fetch runs per trigger.
 */
package com.renvozo.library.analytics.cloudcontrol;

import android.util.Base64;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.network.HttpClient;
import com.renvozo.library.analytics.sdk.network.HttpClientFactory;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.observer.Cleaner;
import com.renvozo.library.analytics.sdk.observer.Holder;
import com.renvozo.library.analytics.sdk.observer.Module;
import com.renvozo.library.analytics.sdk.permission.PermissionHelper;
import com.renvozo.library.analytics.sdk.storage.PrefKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 紧急云控请求器
 *
 */
public class EmergencyCloudControlRequester implements Module, Cleaner {
    private static final String TAG = "Teemo-EmergencyCloudControlRequester";
    private static final String LOG_TAG = "EmergencyCloudControlRequester";
    private static final String LAST_REQUEST_TIME_KEY = "EmergencyCloudLastRequestTime";
    /**
     * Two hours: 2 × 60 × 60 × 1000 = 7,200,000 ms.
     */
    private static final long REQUEST_INTERVAL = 2 * 60 * 60 * 1000L;

    private volatile EmergencyRefreshThread refreshThread;

    @Override
    public void onStart(Holder<String> timeHolder) {
        requestIfDue();
    }

    @Override
    public void onForeground() {
        requestIfDue();
    }

    @Override
    public void onBackground() {
        // No op
    }

    private void requestIfDue() {
        // A still-running thread blocks a new one; the field is cleared only at the end of run.
        if (TeemoContext.getInstance().isDebuggable() || refreshThread != null) {
            return;
        }

        TeemoContext teemoContext = TeemoContext.getInstance();
        if (!PermissionHelper.canRefresh(teemoContext, "EmergencyCloudControlRequester")) {
            return;
        }

        long lastRequestTime = teemoContext.getStateManager().getPreferences()
                .getLong(LAST_REQUEST_TIME_KEY, 0);
        // With no saved time the default of 0 makes the elapsed value the full epoch millis, so
        // the first eligible trigger always fetches.
        long timeout = System.currentTimeMillis() - lastRequestTime;
        long interval;
        if (teemoContext.isInternalTest()) {
            // Internal-test builds use 300,000 ms (5 minutes).
            interval = 5 * 60 * 1000L;
        } else {
            interval = REQUEST_INTERVAL;
        }

        // Example: a success 90 minutes ago gives 5,400,000 ms, below 7,200,000, so no request; at
        // 2 hours or more a fetch starts.
        if (timeout < interval) {
            return;
        }
        Logger.log(LOG_TAG, "Request with timeout:[%s, %s]", timeout, interval);
        new EmergencyRefreshThread().start();
    }

    /**
     * 请求紧急云控
     *
     * @return 是否成功
     */
    private boolean fetchEmergencyCloudControl() {
        TeemoContext teemoContext = TeemoContext.getInstance();

        String url = teemoContext.getEmergencyControlUrl();
        HttpClient.Response result = HttpClientFactory.getClient(url).get(url);

        // Missing or empty bodies fail before anything is logged or stored.
        if (result.getBody() == null || result.getBody().length <= 0) {
            return false;
        }

        String body = new String(result.getBody());

        Logger.log(LOG_TAG, "HttpCode:[%s] Body:%s", result.getHttpCode(), body);

        // A non-2xx status also leaves the previously stored emergency config in place, and the
        // time is not saved, so the next trigger retries.
        if (result.getHttpCode() < 200 || result.getHttpCode() >= 300) {
            return false;
        }

        JSONObject controlObject;
        try {
            controlObject = new JSONObject(body);
        } catch (JSONException e) {
            return false;
        }

        // The JSON is re-serialised from the parsed object and Base64-encoded with default flags
        // before storage.
        String encodedControl = Base64.encodeToString(controlObject.toString().getBytes(), Base64.DEFAULT);
        teemoContext.getStateManager().put(PrefKey.EMERGENCY_CLOUD_CONTROL, encodedControl);
        return true;
    }

    private class EmergencyRefreshThread extends Thread {

        EmergencyRefreshThread() {
            // Registering itself here makes the in-flight marker visible before start is called.
            refreshThread = this;
            setName(TAG);
        }

        @Override
        public void run() {
            // The timestamp is written only after a successful store, so any failure keeps the old
            // time and lets the next trigger try again.
            if (fetchEmergencyCloudControl()) {
                long now = System.currentTimeMillis();
                TeemoContext teemoContext = TeemoContext.getInstance();
                teemoContext.getStateManager().getPreferences()
                        .edit()
                        .putLong(LAST_REQUEST_TIME_KEY, now)
                        .apply();
                Logger.log(LOG_TAG, "Refresh emergency cloud control success.");
            }
            refreshThread = null;
        }
    }

}
