package com.renvozo.openad.common.http;

import java.io.IOException;

/**
 * Callbacks of HttpHelper.
 */
public class HttpCallbacks {
    /** Response style 1: the body is handed on as a stream (read it in onSuccess). */
    public static final int STYLE_STREAM = 1;

    public abstract static class BaseCallback implements HttpCallback {
        protected int getResponseStyle() {
            return STYLE_STREAM;
        }

        public abstract void onSuccess(HttpResult result);

        @Override
        public Object convert(HttpResponse response) throws IOException {
            // the stream is read by onSuccess, on the request's thread, before the response closes
            try {
                onSuccess(new HttpResult(response.code, response.inputStream));
            } finally {
                response.close();
            }
            return null;
        }

        @Override
        public void onSuccess(Object result) {
        }
    }
}
