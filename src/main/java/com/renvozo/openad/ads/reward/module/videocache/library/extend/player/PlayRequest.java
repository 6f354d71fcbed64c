/*
 * Mutable holder for one play request: the source url, an optional playUrl override, a cache path
 * passed to the stats, a length, and a listener that PlayController registers with the proxy and
 * notifies of progress and delayed download errors.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.player;

import com.renvozo.openad.ads.reward.module.videocache.library.CacheListener;

public class PlayRequest {
    private String url;
    private String playUrl;
    private String cachePath;
    private long length;

    private CacheListener listener;
    public PlayRequest(String url, String playUrl) {
        this.url = url;
        this.playUrl = playUrl;
    }
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public CacheListener getListener() {
        return listener;
    }

    public void setListener(CacheListener listener) {
        this.listener = listener;
    }
}
