package com.renvozo.mtgamemiddlewaresdk.data.net.http.request;

import android.text.TextUtils;

import com.renvozo.egretgame.utils.LogUtil;

import java.net.URLEncoder;
import java.util.Map;

import okhttp3.ac;
import okhttp3.s;
import okhttp3.u;

public class HttpRequest {
    private String requestMethod = null;
    private String url;
    private ac.a_2 requestBuilder = new ac.a_2();
    private u headers;
    private s.a_2 formBodyBuilder = new s.a_2();

    public HttpRequest(String requestMethod, String url) {
        this(requestMethod, url, null);
    }

    public HttpRequest(String requestMethod, String url, Map<String, String> headers) {
        this(requestMethod, url, headers, null);
    }

    public HttpRequest(String requestMethod, String url, Map<String, String> headers, Map<String, String> params) {
        // requestMethod must be set before initFinalUrl, which reads it.
        this.requestMethod = requestMethod;
        this.url = initFinalUrl(url, params);

        initHeaders(headers);

        initRequestBody(params);
    }

    private String initFinalUrl(String url, Map<String, String> params) {
        if (params == null) {
            return url;
        }
        // Method match ignores case; any other method leaves the url as given and sends params as
        // a form body.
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
        this.headers = u.a(headers);
    }

    private void initRequestBody(Map<String, String> params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            formBodyBuilder.a(entry.getKey(), entry.getValue());
        }
    }

    /**
     * For "get" the form body built in initRequestBody is not sent.
     */
    public ac build() {
        requestBuilder.a(url);

        if (headers != null) {
            requestBuilder.a(headers);
        }
        if ("get".equalsIgnoreCase(requestMethod)) {
            return requestBuilder.a().d();
        }
        return requestBuilder.a(formBodyBuilder.a()).d();
    }

    public String getUrl() {
        // A null or empty url reads back as "".
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url;
    }
}
