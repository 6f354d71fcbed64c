package com.renvozo.openad.ads.reward.module.videocache.library;

import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.StatsUtils;

/**
 * Holds what is known about a video source: the requested url, a resolved url, the length and the
 * mime type. parseUrl derives a key from a url that may wrap another one.
 */
public class SourceInfo {
    public final String mime;
    public final String originalUrl;
    /**
     * url and length can be filled in after construction. The three-argument constructor leaves
     * url null.
     */
    public String url;
    public int length;

    public SourceInfo(String originalUrl, String url, int length, String mime) {
        this.originalUrl = originalUrl;
        this.url = url;
        this.length = length;
        this.mime = mime;
    }

    public SourceInfo(String originalUrl, int length, String mime) {
        this(originalUrl, null, length, mime);
    }

    /**
     * Uses the url query parameter when it is present and non-empty, and otherwise the input
     * itself. The result is then passed through StatsUtils.stripQuery.
     */
    public static String parseUrl(String originUrl) {
        String url = Uri.parse(originUrl).getQueryParameter("url");
        if (!TextUtils.isEmpty(url)) {
            originUrl = url;
        }
        return StatsUtils.stripQuery(originUrl);
    }

    @Override
    public String toString() {
        // originalUrl is left out of the text.
        return "SourceInfo{" +
                "url='" + url + '\'' +
                ", length=" + length +
                ", mime='" + mime + '\'' +
                '}';
    }
}
