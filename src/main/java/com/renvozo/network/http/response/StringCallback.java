package com.renvozo.network.http.response;

import com.renvozo.network.http.DownloadTask;
import com.renvozo.network.http.HttpResponse;
import com.renvozo.network.http.callback.HttpCallback;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Hands on the response body as text, or the failure.
 */
public abstract class StringCallback extends HttpCallback {

    @Override
    public void handleResponse(HttpResponse response) throws IOException {
        Map<String, List<String>> headers = response.headers();
        onResponse(response.code(), headers, response.string());
    }

    @Override
    public void handleFailure(DownloadTask request, Exception e) {
        onError(request, e);
    }

    public abstract void onResponse(int code, Map<String, List<String>> headers, String stringData);

    public abstract void onError(DownloadTask task, Exception e);
}
