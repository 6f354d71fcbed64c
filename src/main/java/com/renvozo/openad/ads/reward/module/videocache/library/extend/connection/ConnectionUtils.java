/*
 * Runs one blocking request through a connection made by a ConnectionFactory and collects the
 * whole body as a UTF-8 string in an HttpResponse2. executeRequest creates the response and passes
 * it to openConnection, which configures the connection from a RequestConfig and records the
 * response code. executeRequest then reads the body and disconnects. No failure is thrown to the
 * caller: a failed open or a failed read leaves content null, and the elapsed time is recorded
 * either way.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.connection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Map.Entry;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.HttpResponse2;

public class ConnectionUtils {

    /**
     * setUrl comes first because HttpConnection creates its underlying connection there and
     * ignores timeouts and headers set before it. getResponseCode is what sends the request in
     * both HttpConnection and OkHttpConnection, so headers must already be set. On any exception
     * the partly built connection is disconnected and null is returned, without a response code
     * being stored.
     */
    private static BaseConnection openConnection(RequestConfig config, HttpResponse2 response, ConnectionFactory connectionFactory) {
        BaseConnection connection = null;

        try {
            connection = connectionFactory.create();
            connection.setUrl(config.url);
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            Map<String, String> headers = config.headers;
            // Unlike BaseConnection.addHeaders, this loop passes null keys straight to
            // setRequestProperty.
            if (headers != null && !headers.isEmpty()) {
                for (Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            response.setResponseCode(connection.getResponseCode());
            return connection;
        } catch (Exception e) {
            if (connection != null) {
                connection.disconnect();
            }
            return null;
        }
    }

    /**
     * openConnection reads these fields directly. The timeouts default to 1000 ms for connect and
     * 1200 ms for read unless a setter changes them.
     */
    public static class RequestConfig {
        private String url;
        private int connectTimeout = 1000;
        private int readTimeout = 1200;
        private Map<String, String> headers;

        public RequestConfig(String url) {
            this.url = url;
        }

        public RequestConfig(String url, Map<String, String> headers) {
            this.url = url;
            this.headers = headers;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setHeaders(Map<String, String> headers) {
            this.headers = headers;
        }

        public void setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
        }

        public void setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
        }
    }

    public static HttpResponse2 executeRequest(ConnectionFactory connectionFactory, RequestConfig config) {
        HttpResponse2 response = new HttpResponse2();
        response.setContent(null);
        long start = System.currentTimeMillis();
        BaseConnection connection = openConnection(config, response, connectionFactory);
        if (connection != null) {
            InputStream inputStream = null;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                inputStream = connection.getInputStream();
                // Reads in 1024-byte chunks until read returns -1. For example, a 2500-byte body
                // takes reads of 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                for (; ; ) {
                    int count = inputStream.read(buffer);
                    if (-1 != count) {
                        output.write(buffer, 0, count);
                        output.flush();
                    } else {
                        break;
                    }
                }
                // Content is decoded only after the whole body is buffered, so a read that fails
                // partway never sets content.
                response.setContent(output.toString("utf-8"));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The nested finally makes disconnect run even when closing a stream throws.
                    connection.disconnect();
                }
            }
        }
        // Timed from before the connection was opened, so the cost includes connect time and is
        // recorded even when opening failed.
        response.setCostTime((int) (System.currentTimeMillis() - start));
        return response;
    }
}
