/*
 * Gathers method, URL, headers and parameters at construction and turns them into an OkHttp
 * Request in build(). For method "get", in any letter case, the parameters are URL-encoded into
 * the query string. For any other method they become form fields of a POST body. Headers are
 * optional and replace the builder's headers only when given.
 */
package com.renvozo.mtgamemiddlewaresdk.data.net.http.request;

import android.text.TextUtils;

import com.renvozo.egretgame.utils.LogUtil;

import java.net.URLEncoder;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Request;

public class HttpRequest {
    /**
     * Only a case-insensitive "get" counts as GET; any other value, null included, produces a
     * POST.
     */
    private String requestMethod = null;
    private String url;
    private Request.Builder requestBuilder = new Request.Builder();
    private Headers headers;
    private FormBody.Builder formBodyBuilder = new FormBody.Builder();

    public HttpRequest(String requestMethod, String url) {
        this(requestMethod, url, null);
    }

    public HttpRequest(String requestMethod, String url, Map<String, String> headers) {
        this(requestMethod, url, headers, null);
    }

    public HttpRequest(String requestMethod, String url, Map<String, String> headers, Map<String, String> params) {
        this.requestMethod = requestMethod;
        // Must follow the assignment of requestMethod, because initFinalUrl reads it to decide
        // whether to build a query string.
        this.url = initFinalUrl(url, params);

        initHeaders(headers);

        initRequestBody(params);
    }

    private String initFinalUrl(String url, Map<String, String> params) {
        if (params == null) {
            return url;
        }
        if ("get".equalsIgnoreCase(requestMethod)) {
            try {
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (sb.length() > 0) {
                        sb.append("&");
                    }
                    sb.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "utf-8"));
                }
                String result = sb.toString();
                if (url.contains("?")) {
                    url = url + "&" + result;
                } else {
                    url = url + "?" + result;
                }
            } catch (Throwable throwable) {
                LogUtil.printStackTrace(throwable);
            }
        }
        return url;
    }

    private void initHeaders(Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        this.headers = Headers.of(headers);
    }

    /**
     * Fills the form even for GET; build() ignores it in that case.
     */
    private void initRequestBody(Map<String, String> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            formBodyBuilder.add(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Sets the URL on the same builder each time it is called, so repeated calls produce equal
     * requests.
     */
    public Request build() {
        requestBuilder.url(url);

        if (headers != null) {
            requestBuilder.headers(headers);
        }
        if ("get".equalsIgnoreCase(requestMethod)) {
            return requestBuilder.get().build();
        }
        return requestBuilder.post(formBodyBuilder.build()).build();
    }

    /**
     * For GET this includes the appended query string.
     */
    public String getUrl() {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url;
    }
}
