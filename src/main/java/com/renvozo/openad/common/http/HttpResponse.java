package com.renvozo.openad.common.http;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * One HTTP answer: its code, length, headers and the body stream (read it, then close).
 */
public class HttpResponse implements Closeable {
    public final int code;
    public final long contentLength;
    public final InputStream inputStream;
    private final HttpURLConnection connection;

    HttpResponse(HttpURLConnection connection, int code, InputStream inputStream) {
        this.connection = connection;
        this.code = code;
        this.contentLength = connection.getContentLengthLong();
        this.inputStream = inputStream;
    }

    public String header(String name) {
        return connection.getHeaderField(name);
    }

    /** The connection the answer came on. */
    public Object getData() {
        return connection;
    }

    /** The whole body. */
    public byte[] bytes() throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while (inputStream != null && (n = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public void close() {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException ignored) {
        }
        connection.disconnect();
    }
}
