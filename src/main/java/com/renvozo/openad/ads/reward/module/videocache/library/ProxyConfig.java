package com.renvozo.openad.ads.reward.module.videocache.library;

import android.text.TextUtils;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.VideoCacheManager;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.DispatchListener;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.UrlDispatcher;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.speed.DispatcherProvider;
import com.renvozo.openad.common.util.LogUtils;

import java.util.Map;

/**
 * Per-proxy settings, including the UrlDispatcher that resolves the url. Buffer size and size cap
 * fall back to the dispatch config or to built-in defaults when unset. Setting either one to -1
 * freezes it against later setters. renewDispatcher allows one swap of the dispatcher to a renewed
 * url.
 */
public class ProxyConfig {

    /**
     * 2 MiB, used when the dispatch config gives no positive chunk size.
     */
    public static final int DEFAULT_SIZE = 2097152;

    private boolean enabled;
    /**
     * Set once a renewal strategy is found, so later calls return null even if the first renewal
     * produced no url.
     */
    private boolean renewed = false;

    private volatile int bufferSize = 0;
    private volatile int maxSize = 0;
    private Map<String, String> headers = null;

    private int defaultSize = 0;
    private UrlDispatcher dispatcher;

    public ProxyConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public UrlDispatcher getDispatcher() {
        return this.dispatcher;
    }

    public void initDispatcher(String url) {
        // Builds a new dispatcher from the shared VideoCacheManager context, replacing any earlier
        // one.
        this.dispatcher = new UrlDispatcher(VideoCacheManager.getInstance().getContext(), url);
    }

    /**
     * Looks up a strategy for the url; with none, it returns null without using up the single
     * renewal. Otherwise it marks the renewal as used and asks for a new url from code and the
     * strategy. It rebuilds the dispatcher only if that url is non-empty.
     */
    public synchronized UrlDispatcher renewDispatcher(int code, String url) {
        if (!renewed) {
            DispatchListener listener = UrlDispatcher.lookupStrategy(url);
            if (listener == null) {
                return null;
            }
            renewed = true;

            String newUrl = UrlDispatcher.renewUrl(code, url, listener);
            if (LogUtils.isEnabled) {
                LogUtils.d("renewDispather " + url + " " + newUrl);
            }
            if (!TextUtils.isEmpty(newUrl)) {
                initDispatcher(newUrl);
                return this.dispatcher;
            }
        }
        return null;
    }

    public int getBufferSize() {
        // A value at or below zero, or above the default, gives the default. For example, with a
        // default of 2097152, a setting of 4194304 gives 2097152, while 524288 stays 524288.
        if (bufferSize == 0 || bufferSize == -1 || bufferSize <= 0 || bufferSize > getDefaultBufferSize()) {
            return getDefaultBufferSize();
        }
        return bufferSize;
    }

    public void setBufferSize(int bufferSize) {
        // Once -1 has been set, later calls are ignored, and getBufferSize keeps returning the
        // default.
        if (this.bufferSize == -1) {
            return;
        }
        this.bufferSize = bufferSize;
    }

    public boolean isLimitReached(int length) {
        boolean limitReached = false;
        // Zero or a negative value means no cap. Otherwise the limit is reached when length equals
        // or exceeds maxSize; for example, a cap of 1000 and a length of 1000 give true.
        if (maxSize == 0 || maxSize == -1 || maxSize <= 0) {
            return false;
        }
        if (length >= maxSize) {
            limitReached = true;
        }
        return limitReached;
    }

    public void setMaxSize(int maxSize) {
        // As with the buffer size, -1 switches the cap off for good.
        if (this.maxSize == -1) {
            return;
        }
        this.maxSize = maxSize;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    private int getDefaultBufferSize() {
        // The config chunk size is read once and kept. A stored 0 causes a re-read on the next
        // call, and any non-positive value yields DEFAULT_SIZE.
        if (defaultSize == 0) {
            defaultSize = (int) DispatcherProvider.getDispatchConfig().getChunkBytes();
        }
        int size = defaultSize;
        return size > 0 ? size : DEFAULT_SIZE;
    }

}
