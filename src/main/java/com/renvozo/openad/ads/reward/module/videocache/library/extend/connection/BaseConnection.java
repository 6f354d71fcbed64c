/*
 * The abstract connection used by the video cache. Callers set the URL, timeouts and request
 * properties, then read the response code, headers and body stream, and finally disconnect.
 * addHeaders is the one concrete method: it forwards each map entry to setRequestProperty, so each
 * subclass decides how headers are stored.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.connection;

import android.support.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public abstract class BaseConnection {

    public abstract int getResponseCode();

    /**
     * Entries with a null key are skipped, but null values are still passed through, so the
     * subclass decides what to do with them. A null map throws NullPointerException.
     */
    public void addHeaders(Map<String, String> headers) {
        Set<Entry<String, String>> entries = headers.entrySet();
        Iterator<Entry<String, String>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Entry<String, String> entry = iterator.next();
            if (entry.getKey() == null) {
                continue;
            }
            setRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    public abstract String getContentType();

    public abstract int getContentLength();

    public abstract String getHeaders();

    /**
     * Implementations may return null when they hold nothing to hand back.
     */
    @Nullable
    public abstract Object getCachedObject();

    public abstract String getUrl();

    public abstract InputStream getInputStream() throws IOException;

    public abstract void disconnect();

    public abstract boolean isDisconnected();

    public abstract void setUrl(String url);

    public abstract void setConnectTimeout(int timeoutInMillis);

    public abstract void setReadTimeout(int timeoutInMillis);

    public abstract void setRequestProperty(String field, String newValue);

    public abstract String getHeaderField(String header);

    public abstract List<InetAddress> getInetAddresses();
}
