package com.renvozo.openad.common.http;

import com.renvozo.openad.common.http.body.RequestBody;
import com.renvozo.openad.data.support.ThreadPoolManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * One GET or POST over HttpURLConnection, run on the SDK's task pool (enqueue/execute) or on the
 * caller's thread (call).
 */
public class HttpRequest {
    private final String url;
    private String method = "GET";
    private final Map<String, String> headers = new HashMap<>();
    private RequestBody body;
    private int connectTimeout = 10000;
    private int readTimeout = 10000;

    HttpRequest(String url) {
        this.url = url;
    }

    public static HttpRequest create(String url) {
        return new HttpRequest(url);
    }

    public HttpRequest method(String method) {
        this.method = method;
        return this;
    }

    public HttpRequest headers(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return this;
    }

    public HttpRequest header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public HttpRequest body(RequestBody body) {
        this.body = body;
        this.method = "POST";
        return this;
    }

    public HttpRequest connectTimeout(int millis) {
        connectTimeout = millis;
        return this;
    }

    public HttpRequest readTimeout(int millis) {
        readTimeout = millis;
        return this;
    }

    public String getUrl() {
        return url;
    }

    /** Runs on the task pool; the tag is only a name for the call. */
    public void enqueue(String tag, final HttpCallback callback) {
        execute(tag, callback);
    }

    public void execute(String tag, final HttpCallback callback) {
        HttpCallRegistry.add(url, this);
        ThreadPoolManager.taskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                call(callback);
            }
        });
    }

    /** Runs on this thread. */
    public void call(HttpCallback callback) {
        HttpResponse response;
        try {
            response = open();
        } catch (Exception e) {
            HttpCallRegistry.remove(url);
            if (callback != null) {
                callback.onFailure(-1, e.toString());
            }
            return;
        }
        if (response.code < 200 || response.code >= 300) {
            response.close();
            HttpCallRegistry.remove(url);
            if (callback != null) {
                callback.onFailure(response.code, "HTTP " + response.code);
            }
            return;
        }
        if (callback == null) {
            response.close();
            HttpCallRegistry.remove(url);
            return;
        }
        Object result;
        try {
            result = callback.convert(response);
        } catch (IOException e) {
            response.close();
            HttpCallRegistry.remove(url);
            callback.onFailure(response.code, e.toString());
            return;
        }
        HttpCallRegistry.remove(url);
        callback.onSuccess(result);
    }

    private HttpResponse open() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setRequestMethod(method);
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", body.contentType());
            OutputStream out = connection.getOutputStream();
            try {
                body.writeTo(out);
                out.close();
            } catch (IOException e) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
                connection.disconnect();
                throw e;
            }
        }
        int code = connection.getResponseCode();
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        return new HttpResponse(connection, code, in);
    }
}
