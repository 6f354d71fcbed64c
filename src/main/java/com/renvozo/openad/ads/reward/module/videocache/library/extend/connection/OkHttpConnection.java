/*
 * Implements BaseConnection on the shared HttpRequest client and turns its asynchronous callback
 * into a blocking call. The URL, timeouts and headers are only stored until fetchResponse runs.
 * fetchResponse sends the request, waits on a CountDownLatch until onSuccess or onFailure fires,
 * and keeps the HttpResponse and its code in fields. Before a response exists, the header getters
 * read the request headers. After that, the header, data and stream getters read from the stored
 * response. disconnect closes the response, removes the URL from HttpCallRegistry and resets the
 * state, so a later call sends a fresh request.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.connection;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renvozo.openad.common.http.HttpCallRegistry;
import com.renvozo.openad.common.http.HttpCallback;
import com.renvozo.openad.common.http.HttpRequest;
import com.renvozo.openad.common.http.HttpResponse;
import com.renvozo.openad.common.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.List;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * The request runs at most once, lazily, when the response code or stream is first needed. Its
 * result is kept until disconnect(). This class also acts as a Dns and records the last resolved
 * addresses.
 */
class OkHttpConnection extends BaseConnection implements Dns {
    private static final int DEFAULT_RETRY_COUNT = 5;
    /**
     * Zero means no code yet. After success it holds the HTTP status, after failure the code from
     * onFailure, and disconnect resets it to 0.
     */
    private int responseCode;
    private volatile long connectTimeout = 3000;
    private volatile long readTimeout = 5000;
    private volatile boolean disconnected;
    private volatile String url;
    private volatile HttpResponse response;
    /**
     * Request headers. Until a response arrives, getHeaderField reads from this map.
     */
    private final ConcurrentHashMap<String, String> headers = new ConcurrentHashMap<>();
    @Nullable
    private Dns dns;
    /**
     * Addresses from the most recent lookup call, or null if lookup has not run.
     */
    private List<InetAddress> inetAddresses;

    OkHttpConnection(Dns dns) {
        this.dns = dns;
    }

    @Override
    public String toString() {
        return "{ isDisConnected:" + isDisconnected()
                + ",responseCode:" + responseCode
                + ",url:" + url
                + ",headers:" + headers.toString()
                + "}";
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void setConnectTimeout(int timeoutInMillis) {
        // Non-positive values fall back to the defaults: setConnectTimeout(0) gives 3000 ms, and
        // setReadTimeout(-1) gives 5000 ms.
        if (timeoutInMillis <= 0) {
            this.connectTimeout = 3000;
        } else {
            this.connectTimeout = timeoutInMillis;
        }
    }

    @Override
    public void setReadTimeout(int timeoutInMillis) {
        if (timeoutInMillis <= 0) {
            this.readTimeout = 5000;
        } else {
            this.readTimeout = timeoutInMillis;
        }
    }

    /**
     * The instance lock is held for the whole request, including the wait, so the other
     * synchronized getters block until a callback arrives.
     */
    private void fetchResponse() {
        synchronized (this) {
            HttpResponse response = this.response;
            // A stored response means an earlier request succeeded. Its code is copied back and no
            // new request is sent.
            if (response != null) {
                responseCode = response.code;
                LogUtils.d("OKHTTP", "[videocache] transaction Cached url[" + getUrl() + "] => responseCode:" + responseCode);
                return;
            }
            long timeStart = System.currentTimeMillis();
            final CountDownLatch latch = new CountDownLatch(1);
            try {
                // A null or empty URL returns before any request, leaving responseCode at 0 and
                // response null.
                if (TextUtils.isEmpty(url)) {
                    LogUtils.e("error", "[videocache] url can not be null,please check it again.");
                    return;
                }
                // The long timeouts are cast to int for the client. They only ever come from int
                // setters or the int defaults, so no value is lost.
                HttpRequest.create(url)
                        .headers(headers)
                        .connectTimeout((int) connectTimeout)
                        .readTimeout((int) readTimeout)
                        .execute(null, new HttpCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        handleResponse((HttpResponse) (response));
                    }

                    @Override
                    public Object convert(HttpResponse response) {
                        return toResult(response);
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        // On failure the code passed by the client becomes the response code. No
                        // response is stored, so getInputStream later returns null.
                        OkHttpConnection.this.responseCode = i;
                        HttpCallRegistry.remove(OkHttpConnection.this.url);
                        LogUtils.e("videocache", "[videocache] test video cache after onFailure."
                                + "code:" + i + ",errorMsg:" + (s == null ? "null" : s));
                        latch.countDown();
                    }

                    public void handleResponse(HttpResponse response) {
                        // The response is stored before the latch is counted down, so the waiting
                        // thread sees it as soon as await returns.
                        OkHttpConnection.this.response = response;
                        OkHttpConnection.this.responseCode = OkHttpConnection.this.response.code;
                        HttpCallRegistry.remove(OkHttpConnection.this.url);
                        LogUtils.e("videocache", "[videocache] test video cache after onResponse."
                                + "responseCode:" + OkHttpConnection.this.responseCode);
                        latch.countDown();
                    }

                    public HttpResponse toResult(HttpResponse response) {
                        return response;
                    }
                });
                // Blocks the calling thread, still holding the lock, until one of the callbacks
                // counts down.
                latch.await();
                LogUtils.e("videocache", "[videocache] test video cache after await.");
            } catch (Throwable e) {
                LogUtils.e("[videocache] OkHttpConnect url[" + url + "] Timeout " +
                        (System.currentTimeMillis() - timeStart), e);
                // Only an interruption is swallowed; anything else is rethrown.
                try {
                    throw e;
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getResponseCode() {
        // A nonzero code, including an error code stored by onFailure, is returned without locking
        // and without a new request.
        if (responseCode != 0) {
            if (LogUtils.isEnabled) {
                LogUtils.d("OKHTTP", "[videocache] Url " + getUrl() + ", Cached Response Code : " + responseCode);
            }
            return responseCode;
        }
        fetchResponse();
        return responseCode;
    }

    @Override
    public String getContentType() {
        return getHeaderField("Content-Type");
    }

    @Override
    public int getContentLength() {
        // Before a response exists, this reads the request headers instead. A missing or empty
        // header gives -1, and a non-numeric or out-of-range value throws NumberFormatException.
        String contentLengthStr = getHeaderField("Content-Length");
        if (!TextUtils.isEmpty(contentLengthStr)) {
            return Integer.valueOf(contentLengthStr);
        }
        return -1;
    }

    @Override
    public String getHeaders() {
        // Lists only the request headers, one key=value pair per line. For example, a Range header
        // of bytes=0- becomes "Range=bytes=0-\n". Response headers are not included.
        synchronized (this) {
            StringBuilder builder = new StringBuilder();
            for (Entry<String, String> entry : headers.entrySet()) {
                builder.append(entry.getKey()).append("=").append(entry.getValue()).append("\n");
            }
            return builder.toString();
        }
    }

    @Nullable
    @Override
    public Object getCachedObject() {
        synchronized (this) {
            // Returns null when no request has succeeded or after disconnect.
            return response != null ? response.getData() : null;
        }
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        if (LogUtils.isEnabled) {
            LogUtils.d("field:" + field + ",value:" + newValue);
        }
        // Null fields and values are dropped because ConcurrentHashMap rejects null keys and
        // values.
        if (field == null || newValue == null) {
            return;
        }
        synchronized (this) {
            // The first value for a field wins. Setting Range twice keeps the first range.
            if (!headers.containsKey(field)) {
                headers.put(field, newValue);
            }
        }
    }

    @Override
    public String getHeaderField(String key) {
        synchronized (this) {
            HttpResponse response = this.response;
            // Once a response exists, its headers answer the lookup. Before that, the lookup falls
            // back to the request headers, so getContentType can return what the caller sent.
            if (response != null) {
                if (LogUtils.isEnabled) {
                    LogUtils.d("OKHTTP", "[videocache] getHeaderField "
                            + " header: " + key + ",value:" + response.header(key));
                }
                return response.header(key);
            }
            return headers != null ? headers.get(key) : null;
        }
    }

    @Override
    public String getUrl() {
        return url == null ? "" : url;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        synchronized (this) {
            // Sends the request if no response is stored. Returns null when the request failed or
            // the URL was empty. The stream belongs to the stored response, which disconnect
            // closes.
            fetchResponse();
            if (response != null) {
                if (LogUtils.isEnabled)
                {LogUtils.d("[videocache] getInputStream().available:" +
                        response.inputStream.available() + "，contentlength：" + response.contentLength);}
                return response.inputStream;
            }
            return null;
        }

    }

    @Override
    public List<InetAddress> getInetAddresses() {
        return inetAddresses;
    }

    @Override
    public void disconnect() {
        synchronized (this) {
            LogUtils.d("[videocache] come into disconnect().");
            try {
                // Errors while removing the URL or closing the response are ignored, so the reset
                // in finally always runs.
                if (!TextUtils.isEmpty(getUrl())) {
                    HttpCallRegistry.remove(getUrl());
                }
                if (response != null) {
                    response.close();
                }
            } catch (Throwable e) {
            } finally {
                // Clearing response and responseCode makes the next getResponseCode or
                // getInputStream send a new request. isDisconnected still stays true afterwards.
                response = null;
                disconnected = true;
                responseCode = 0;
            }
        }
    }

    @Override
    public boolean isDisconnected() {
        return disconnected;
    }

    @Override
    public List<InetAddress> lookup(String hostname) {
        if (dns != null) {
            inetAddresses = dns.lookup(hostname);
        } else {
            inetAddresses = Dns.DefaultDns.lookup(hostname);
        }
        return inetAddresses;
    }
}
