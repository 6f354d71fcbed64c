/*
 * Collects the URL, HTTP method, query parameters, headers, optional body and timeouts for one
 * request, then dispatches them to Requests in send. The setters return the builder so calls can
 * be chained.
 */
package com.renvozo.pluginlib.request;

import com.renvozo.pluginlib.request.body.RequestBody;

import java.util.HashMap;
import java.util.Map;

public class RequestBuilder {
    private String url;

    private String method;

    /**
     * Created on first use with capacity 8. It stays null if nothing is added, and null is what
     * reaches Requests then.
     */
    private Map<String, String> queryParams;

    private Map<String, String> headers;

    private RequestBody body;

    private RequestOptions options = new RequestOptions();


    public RequestBuilder(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public RequestBuilder addParam(String key, String value) {
        if (queryParams == null) {
            queryParams = new HashMap<>(8);
        }
        queryParams.put(key, value);
        return this;
    }

    public RequestBuilder addParams(Map<String, String> params) {
        if (queryParams == null) {
            queryParams = new HashMap<>(8);
        }
        // HashMap.putAll throws on a null map. Existing keys are overwritten by the new values.
        queryParams.putAll(params);
        return this;
    }

    public RequestBuilder addHeader(String key, String value) {
        if (headers == null) {
            headers = new HashMap<>(8);
        }
        headers.put(key, value);
        return this;
    }

    public RequestBuilder addHeaders(Map<String, String> params) {
        if (headers == null) {
            headers = new HashMap<>(8);
        }
        headers.putAll(params);
        return this;
    }

    public RequestBuilder setConnectTimeout(int connectTimeout) {
        // Both timeouts start at the int default 0 until they are set. Requests decides how 0 is
        // handled.
        options.connectTimeout = connectTimeout;
        return this;
    }

    public RequestBuilder setReadTimeout(int readTimeout) {
        options.readTimeout = readTimeout;
        return this;
    }

    public RequestBuilder setBody(RequestBody body) {
        this.body = body;
        return this;
    }

    /**
     * The method match is exact and case-sensitive, so "get" or any verb other than GET and POST
     * sends nothing and never invokes the callback. A POST with a body uses sendRequestBody, which
     * is not given queryParams.
     */
    public void send(String tag, RequestCallback callback) {
        if ("GET".equals(method)) {
            Requests.get(url, tag, queryParams, headers, options, callback);
        } else if ("POST".equals(method)) {
            if (body == null) {
                Requests.post(url, tag, queryParams, headers, options, callback);
            } else {
                Requests.sendRequestBody(url, tag, body, headers, options, callback);
            }
        }
    }

    public static class RequestOptions {
        public int connectTimeout;
        public int readTimeout;
    }
}
