/*
 * Fires tracking requests through HttpClient: send issues a GET and ignores the result, while
 * sendPost posts a body and reports to the given callback.
 */
package com.renvozo.openad.data.analyze;

import com.renvozo.openad.common.http.HttpClient;
import com.renvozo.openad.common.http.ResponseCallback;
import com.renvozo.openad.common.http.body.RequestBody;

/*
    跟踪发送器, 负责发送监测地址到后台
 */

public class TrackingSender {

    private static final String TAG = "d";

    public static void send(String url) {
        // Enqueued with no callback, so the caller never sees the response or a failure.
        HttpClient.get(url)
                .enqueue((String) null, (ResponseCallback) null);
    }

    public static void sendPost(String url, RequestBody requestBody,ResponseCallback callback) {

        HttpClient.post(url).body(requestBody).enqueue(null, callback);
    }
}
