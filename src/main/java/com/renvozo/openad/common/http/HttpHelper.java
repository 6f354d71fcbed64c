package com.renvozo.openad.common.http;

import android.net.Uri;

import com.renvozo.openad.common.http.body.RequestBody;
import com.renvozo.openad.common.util.StreamUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * GET with query parameters and POST with a form body, each with headers.
 */
public class HttpHelper {
    public static void get(String url, String tag, Map<String, String> params, Map<String, String> headers, Object extra,
                           HttpCallbacks.BaseCallback callback) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        HttpClient.get(builder.build().toString()).headers(headers).enqueue(tag, callback);
    }

    public static void post(String url, String tag, final Map<String, String> params, Map<String, String> headers, Object extra,
                            HttpCallbacks.BaseCallback callback) {
        Uri.Builder form = new Uri.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        final String body = form.build().getEncodedQuery() == null ? "" : form.build().getEncodedQuery();
        HttpClient.post(url).headers(headers).body(new RequestBody() {
            @Override
            public void writeTo(OutputStream outputStream) throws IOException {
                StreamUtils.write(outputStream, body);
            }

            @Override
            public long contentLength() {
                return body.length();
            }

            @Override
            public String contentType() {
                return "application/x-www-form-urlencoded";
            }
        }).enqueue(tag, callback);
    }
}
