/*
 * Reports ad request, show, download, activation and visibility events as in-process broadcasts.
 * Each public method puts one parameter into a map and calls sendEvent. sendEvent wraps the event
 * in an Intent with the EVENT_POST_ACTION action and sends it through LocalBroadcastManager on the
 * SDK context. Nothing is sent until RevivalSdk reports that it is initialized.
 */
package com.renvozo.library.revival.util;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.renvozo.library.revival.RevivalSdk;
import com.renvozo.library.revival.base.util.LogUtils2;

import java.util.HashMap;

public class AnalyticsLogger {

    public static final String VALUE_NONE = "-1";
    public static final String VALUE_FALSE = "0";
    public static final String VALUE_TRUE = "1";

    private static final String EVENT_POST_ACTION = "com.renvozo.library.analytics.ACTION_EVENT_POST";

    private static final String KEY_EVENT_ID = "KEY_LOG_EVENT_ID";
    private static final String KEY_EVENT_TYPE = "KEY_LOG_EVENT_TYPE";
    private static final String KEY_EVENT_SOURCE = "KEY_LOG_EVENT_SOURCE";
    private static final String KEY_EVENT_DURATION = "KEY_LOG_EVENT_DURATION";
    private static final String KEY_EVENT_PARAMS = "KEY_LOG_EVENT_PARAMS";

    private static final String TYPE_AD_REQUEST = "ad_request";
    private static final String TYPE_AD_SHOW = "ad_show";
    private static final String TYPE_AD_DOWNLOAD = "ad_download";
    private static final String TYPE_AD_ACTIVE = "ad_active";
    private static final String TYPE_AD_VISIBLE = "ad_visible";
    private static final int SOURCE_ID = 1001;
    private static final String PARAM_ID = "id";
    private static final String PARAM_RESULT = "result";

    /**
     * Events are dropped with only a warning when the SDK is not initialized; they are not queued.
     * The source is always 1001 and the duration always 0. The params extra is added only for a
     * non-empty map, which every public logger here supplies.
     */
    private static void sendEvent(@NonNull final String id, final int type, @Nullable final HashMap<String, String> params) {
        if (!RevivalSdk.getInstance().isInitialized()) {
            LogUtils2.warn("data record not init yet!");
            return;
        }
        Intent intent = new Intent(EVENT_POST_ACTION);
        intent.putExtra(KEY_EVENT_ID, id);
        intent.putExtra(KEY_EVENT_TYPE, type);
        intent.putExtra(KEY_EVENT_SOURCE, SOURCE_ID);
        intent.putExtra(KEY_EVENT_DURATION, 0L);
        if (params != null && params.size() > 0) {
            intent.putExtra(KEY_EVENT_PARAMS, params);
        }
        // LocalBroadcastManager delivers only to receivers registered in this process for the same
        // action.
        LocalBroadcastManager.getInstance(RevivalSdk.getInstance().getContext()).sendBroadcast(intent);
    }

    public static void logAdRequest(String result) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put(PARAM_RESULT, result);
        sendEvent(TYPE_AD_REQUEST, 3, params);
    }

    public static void logAdShow(String id) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put(PARAM_ID, id);
        sendEvent(TYPE_AD_SHOW, 3, params);
    }

    public static void logAdDownload(String id) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put(PARAM_ID, id);
        sendEvent(TYPE_AD_DOWNLOAD, 3, params);
    }

    /**
     * Activation events go out with type 1; every other logger here uses type 3.
     */
    public static void logAdActive(String id) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put(PARAM_ID, id);
        sendEvent(TYPE_AD_ACTIVE, 1, params);
    }

    public static void logAdVisible(String id) {
        HashMap<String, String> params = new HashMap<>(1);
        params.put(PARAM_ID, id);
        sendEvent(TYPE_AD_VISIBLE, 3, params);
    }

    /**
     * Throwing keeps the class from being instantiated, even through reflection.
     */
    private AnalyticsLogger() {
        throw new RuntimeException("AnalyticsUtil stub!");
    }
}
