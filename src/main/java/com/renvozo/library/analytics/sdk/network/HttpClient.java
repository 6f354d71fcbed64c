package com.renvozo.library.analytics.sdk.network;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Blocking GET and POST of bytes through OkHttp.
 */
public class HttpClient {
    private final OkHttpClient client;

    HttpClient(OkHttpClient client) {
        this.client = client;
    }

    public Response get(String url) {
        return execute(new Request.Builder().url(url).get().build());
    }

    public Response post(String url, byte[] data) {
        return execute(new Request.Builder().url(url)
                .post(RequestBody.create(NetworkConstants.MEDIA_TYPE, data)).build());
    }

    private Response execute(Request request) {
        okhttp3.Response response;
        try {
            response = client.newCall(request).execute();
        } catch (IOException | RuntimeException e) {
            return new Response(Response.ERROR_CONNECT, 0, null);
        }
        try {
            ResponseBody body = response.body();
            return new Response(Response.ERROR_NONE, response.code(), body == null ? null : body.bytes());
        } catch (IOException e) {
            return new Response(Response.ERROR_READ, response.code(), null);
        } finally {
            response.close();
        }
    }

    public static class Response {
        public static final int ERROR_NONE = 0;
        /** No answer from the server. */
        public static final int ERROR_CONNECT = 3;
        /** The server answered but its body could not be read. */
        public static final int ERROR_READ = 4;

        private final int errorCode;
        private final int httpCode;
        private final byte[] body;

        Response(int errorCode, int httpCode, byte[] body) {
            this.errorCode = errorCode;
            this.httpCode = httpCode;
            this.body = body;
        }

        public boolean isCompleted() {
            return errorCode != ERROR_CONNECT;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public int getHttpCode() {
            return httpCode;
        }

        public byte[] getBody() {
            return body;
        }
    }
}
