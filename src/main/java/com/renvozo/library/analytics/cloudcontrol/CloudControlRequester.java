/*
 * Keeps a locally stored cloud-control config fresh. On start and on each return to foreground,
 * the module checks whether the last successful fetch is old enough, and if so starts one
 * background thread that GETs the control URL. A non-empty 2xx response that parses as JSON is
 * Base64-encoded and stored under the cloud-control key, and only then is the request time saved.
 * The volatile thread field marks a fetch in flight: the thread's constructor sets it and the end
 * of run clears it, so triggers that arrive meanwhile are skipped.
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
 * 云控信息请求器
 *
 */
public class CloudControlRequester implements Module, Cleaner {
    private static final String TAG = "Teemo-CloudControlRequester";
    private static final String LOG_TAG = "CloudControlRequester";
    private static final String LAST_REQUEST_TIME_KEY = "CloudLastRequestTime";
    private static final long REQUEST_INTERVAL = 12 * 60 * 60 * 1000L;

    private volatile CloudRefreshThread refreshThread;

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
        // Debuggable builds never fetch, and a non-null thread means a fetch is still running.
        if (TeemoContext.getInstance().isDebuggable() || refreshThread != null) {
            return;
        }

        TeemoContext teemoContext = TeemoContext.getInstance();
        if (!PermissionHelper.canRefresh(teemoContext, "CloudControlRequester")) {
            return;
        }

        // Defaults to 0 when nothing was saved, so the first check sees an elapsed time equal to
        // the current epoch millis and passes the interval test.
        long lastRequestTime = teemoContext.getStateManager().getPreferences()
                .getLong(LAST_REQUEST_TIME_KEY, 0);

        long timeout = System.currentTimeMillis() - lastRequestTime;
        long interval;
        if (teemoContext.isInternalTest()) {
            interval = 5 * 60 * 1000L;
        } else {
            interval = REQUEST_INTERVAL;
        }

        // Example: a success 3 hours ago gives about 10,800,000 ms, below 12 × 60 × 60 × 1000 =
        // 43,200,000, so nothing is requested. Internal-test builds compare against 300,000 ms (5
        // minutes) instead.
        if (timeout < interval) {
            return;
        }

        Logger.log(LOG_TAG, "Request with timeout:[%s, %s]", timeout, interval);
        new CloudRefreshThread().start();
    }

    /**
     * 请求云控
     *
     * @return 是否成功
     */
    private boolean fetchCloudControl() {
        TeemoContext teemoContext = TeemoContext.getInstance();
        if (teemoContext == null) {
            return false;
        }

        String url = teemoContext.getCloudControlUrl();
        HttpClient.Response result = HttpClientFactory.getClient(url).get(url);

        // An empty or missing body counts as failure, so the saved time is not advanced and the
        // next start or foreground retries.
        if (result.getBody() == null || result.getBody().length <= 0) {
            return false;
        }

        String body = new String(result.getBody());

        Logger.log(LOG_TAG, "HttpCode:[%s] Body:%s", result.getHttpCode(), body);

        // A non-2xx status also leaves the previously stored config in place.
        if (result.getHttpCode() < 200 || result.getHttpCode() >= 300) {
            return false;
        }

        JSONObject controlObject;
        try {
            controlObject = new JSONObject(body);
        } catch (JSONException e) {
            return false;
        }

        // The parsed object is re-serialised rather than stored as the raw body, then encoded with
        // default Base64 flags, which insert line breaks.
        String encodedControl = Base64.encodeToString(controlObject.toString().getBytes(), Base64.DEFAULT);
        teemoContext.getStateManager().put(PrefKey.CLOUD_CONTROL, encodedControl);
        return true;
    }

    private class CloudRefreshThread extends Thread {

        CloudRefreshThread() {
            // Setting the marker in the constructor, before start, means the guard in requestIfDue
            // sees it as soon as the thread object exists.
            refreshThread = this;
            setName(TAG);
        }

        @Override
        public void run() {
            // Persisting the time only on success means a failed fetch keeps the old timestamp, so
            // the interval check passes again at the next trigger.
            if (fetchCloudControl()) {
                long now = System.currentTimeMillis();
                TeemoContext teemoContext = TeemoContext.getInstance();
                teemoContext.getStateManager().getPreferences()
                        .edit()
                        .putLong(LAST_REQUEST_TIME_KEY, now)
                        .apply();
                Logger.log(LOG_TAG, "Refresh cloud control success.");
            }
            refreshThread = null;
        }
    }
}
