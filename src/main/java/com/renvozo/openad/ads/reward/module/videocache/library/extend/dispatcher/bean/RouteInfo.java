package com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean;

/**
 * One route (URL) that a video is fetched from.
 */
public class RouteInfo {
    private final String url;

    public RouteInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
