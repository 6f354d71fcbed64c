/*
 * Value holder tying a preloaded URL to the view that plays it, along with whether it came from
 * the file cache and the ad data it was prepared for. A state flag records whether a view has been
 * read: the view getters set it to 1, isInUse checks for 1, and reset returns it to 0.
 */
package com.renvozo.openad.ads.reward.module.player.preload;

import android.widget.VideoView;

import com.renvozo.openad.ads.reward.RewardVideoAdDataImpl;

public class PreloadRecord {

    private String url;
    private VideoView videoView;
    private com.renvozo.openad.ads.reward.module.player.widget.SystemVideoPlayer playerView;
    private int state = 0;
    private boolean fromCache;
    private RewardVideoAdDataImpl adData;

    /**
     * Records from the two-argument constructors have fromCache false and no ad data.
     */
    public PreloadRecord(String url, VideoView videoView) {
        this.url = url;
        this.videoView = videoView;
    }

    public PreloadRecord(String url, com.renvozo.openad.ads.reward.module.player.widget.SystemVideoPlayer playerView) {
        this.url = url;
        this.playerView = playerView;
    }

    public PreloadRecord(String url, com.renvozo.openad.ads.reward.module.player.widget.SystemVideoPlayer playerView, boolean fromCache, RewardVideoAdDataImpl adData) {
        this.url = url;
        this.playerView = playerView;
        this.fromCache = fromCache;
        this.adData = adData;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reading either view marks the record in use. Only reset() sets it back to idle.
     */
    public VideoView getVideoView() {
        state = 1;
        return videoView;
    }

    /**
     * Unlike getUrl, this getter has a side effect, so callers that only inspect the player still
     * mark the record in use.
     */
    public com.renvozo.openad.ads.reward.module.player.widget.SystemVideoPlayer getPlayerView() {
        state = 1;
        return playerView;
    }

    public boolean isInUse() {
        return state == 1;
    }

    public void reset() {
        state = 0;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public RewardVideoAdDataImpl getAdData() {
        return adData;
    }
}
