package com.renvozo.pluginlib.request;

import com.renvozo.pluginlib.plugin.plug.utils.StreamUtils;
import com.renvozo.pluginlib.request.body.RequestBody;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Runs one request over HttpURLConnection. The response keeps the open body stream, which the
 * callback reads and closes; a connection failure gives status 0 with the exception.
 */
public class HttpRequestExecutor {
    private final RequestBuilder.RequestOptions options;

    public HttpRequestExecutor(RequestBuilder.RequestOptions options) {
        this.options = options;
    }

    public HttpResponse2 get(String url, Map<String, String> headers) {
        return run(url, "GET", headers, null, null);
    }

    public HttpResponse2 postContent(String url, final String content, String contentType, Map<String, String> headers) {
        Body body = new Body() {
            @Override
            public void writeTo(OutputStream os) throws Exception {
                if (content != null) {
                    StreamUtils.write(os, content.getBytes("UTF-8"));
                }
            }
        };
        return run(url, "POST", headers, contentType != null ? contentType : "application/x-www-form-urlencoded", body);
    }

    public HttpResponse2 postBody(String url, final RequestBody requestBody, Map<String, String> headers) {
        Body body = new Body() {
            @Override
            public void writeTo(OutputStream os) throws Exception {
                requestBody.writeTo(os);
            }
        };
        return run(url, "POST", headers, requestBody.getContentType(), body);
    }

    /**
     * Multipart upload: the params as form fields, then the files (file and files under fileName,
     * fileParams under their keys) with mediaType; progress goes to the callback.
     */
    public HttpResponse2 upload(String url, File file, List<File> files, Map<String, File> fileParams, String mediaType,
                                String fileName, final Map<String, String> params, Map<String, String> headers,
                                final RequestCallback callback) {
        final String boundary = "----" + UUID.randomUUID().toString();
        final Map<String, List<File>> parts = new LinkedHashMap<>();
        List<File> named = new ArrayList<>();
        if (file != null) named.add(file);
        if (files != null) named.addAll(files);
        if (!named.isEmpty()) parts.put(fileName != null ? fileName : "file", named);
        if (fileParams != null) {
            for (Map.Entry<String, File> entry : fileParams.entrySet()) {
                List<File> one = new ArrayList<>();
                one.add(entry.getValue());
                parts.put(entry.getKey(), one);
            }
        }
        final String type = mediaType != null ? mediaType : Requests.MIME_FILE;
        Body body = new Body() {
            @Override
            public void writeTo(OutputStream os) throws Exception {
                DataOutputStream out = new DataOutputStream(os);
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                                + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
                    }
                }
                long total = 0;
                for (List<File> list : parts.values()) for (File f : list) total += f.length();
                long written = 0;
                byte[] buffer = new byte[8192];
                for (Map.Entry<String, List<File>> entry : parts.entrySet()) {
                    for (File f : entry.getValue()) {
                        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                                + "\"; filename=\"" + f.getName() + "\"\r\nContent-Type: " + type + "\r\n\r\n").getBytes("UTF-8"));
                        InputStream in = new FileInputStream(f);
                        try {
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                                written += n;
                                if (callback != null) callback.onProgress(written, total);
                            }
                        } finally {
                            StreamUtils.closeQuietly(in);
                        }
                        out.write("\r\n".getBytes("UTF-8"));
                    }
                }
                out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
                out.flush();
            }
        };
        return run(url, "POST", headers, "multipart/form-data; boundary=" + boundary, body);
    }

    private interface Body {
        void writeTo(OutputStream os) throws Exception;
    }

    private HttpResponse2 run(String url, String method, Map<String, String> headers, String contentType, Body body) {
        HttpResponse2 response = new HttpResponse2();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            if (options != null && options.connectTimeout > 0) connection.setConnectTimeout(options.connectTimeout);
            if (options != null && options.readTimeout > 0) connection.setReadTimeout(options.readTimeout);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            if (body != null) {
                connection.setDoOutput(true);
                if (contentType != null && contentType.startsWith("multipart/")) connection.setChunkedStreamingMode(0);
                if (contentType != null) connection.setRequestProperty("Content-Type", contentType);
                OutputStream os = connection.getOutputStream();
                try {
                    body.writeTo(os);
                } finally {
                    StreamUtils.closeQuietly(os);
                }
            }
            response.statusCode = connection.getResponseCode();
            response.contentLength = connection.getContentLengthLong();
            response.headers = connection.getHeaderFields();
            if (response.statusCode >= 400) {
                response.errorStream = connection.getErrorStream();
            } else {
                response.inputStream = connection.getInputStream();
            }
        } catch (Exception e) {
            response.exception = e;
        }
        return response;
    }
}
