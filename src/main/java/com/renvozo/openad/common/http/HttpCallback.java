package com.renvozo.openad.common.http;

/**
 * Callback of HttpRequest.execute: convert runs on the request's thread with the open response,
 * its result goes to onSuccess; an error status or a failed connection goes to onFailure.
 */
public interface HttpCallback {
    Object convert(HttpResponse response) throws java.io.IOException;

    void onSuccess(Object result);

    void onFailure(int code, String message);
}
