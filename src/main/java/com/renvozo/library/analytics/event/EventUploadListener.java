package com.renvozo.library.analytics.event;

import com.renvozo.library.analytics.sdk.network.HttpClient;

/**
 * Told after each upload request, with how long it took.
 */
public interface EventUploadListener {
    void onUploadFinished(long costMillis, HttpClient.Response result);
}
