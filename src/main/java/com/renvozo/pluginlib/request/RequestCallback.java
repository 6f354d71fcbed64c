package com.renvozo.pluginlib.request;

import org.json.JSONArray;

/**
 * Callback of a request. A 2xx response goes through parseResponse, and a JSON array result to
 * onResponse; any other status, or a parse failure, to onFailure(code, message). The response is
 * closed afterwards.
 */
public abstract class RequestCallback {

    public Object parseResponse(HttpResponse2 response) throws Exception {
        return response;
    }

    public void onSuccess(HttpResponse2 response) {
        try {
            Object result = parseResponse(response);
            if (result instanceof JSONArray) {
                onResponse((JSONArray) result);
            }
        } catch (Exception e) {
            onFailure(response.statusCode, String.valueOf(e.getMessage()));
        } finally {
            response.close();
        }
    }

    public void onFailure(HttpResponse2 response) {
        String message = response.exception != null ? String.valueOf(response.exception.getMessage())
                : "HTTP " + response.statusCode;
        response.close();
        onFailure(response.statusCode, message);
    }

    public void onFailure(int code, String msg) {
    }

    public void onResponse(JSONArray doc) {
    }

    /**
     * Upload progress, in bytes.
     */
    public void onProgress(long written, long total) {
    }

    public abstract static class TextCallback extends RequestCallback {
    }

    public abstract static class JsonCallback extends RequestCallback {
    }
}
