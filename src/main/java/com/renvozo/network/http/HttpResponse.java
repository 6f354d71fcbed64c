package com.renvozo.network.http;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The answer to a {@link DownloadTask}: status code, headers and body.
 */
public class HttpResponse {
    private final DownloadTask request;
    private final Response response;

    public HttpResponse(DownloadTask request, Response response) {
        this.request = request;
        this.response = response;
    }

    public DownloadTask getRequest() {
        return request;
    }

    public int code() {
        return response.code();
    }

    public Map<String, List<String>> headers() {
        return response.headers().toMultimap();
    }

    /**
     * Reads the whole body as text and closes the response.
     */
    public String string() throws IOException {
        ResponseBody body = response.body();
        try {
            return body == null ? null : body.string();
        } finally {
            response.close();
        }
    }
}
