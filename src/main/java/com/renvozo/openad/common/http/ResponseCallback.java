package com.renvozo.openad.common.http;

import java.io.IOException;

/**
 * Callback of HttpClient's enqueue: onParseResponse reads the body, onResponse gets what it
 * returned.
 */
public abstract class ResponseCallback implements HttpCallback {
    public abstract Object onParseResponse(HttpResponse httpResponse) throws IOException;

    public abstract void onResponse(Object parsed);

    @Override
    public Object convert(HttpResponse response) throws IOException {
        try {
            return onParseResponse(response);
        } finally {
            response.close();
        }
    }

    @Override
    public void onSuccess(Object result) {
        onResponse(result);
    }
}
