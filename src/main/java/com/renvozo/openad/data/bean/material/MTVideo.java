package com.renvozo.openad.data.bean.material;

import com.renvozo.openad.data.bean.pb.SdkBidResponseOuterClass;

import java.io.Serializable;

/**
 * The video of an ad's creative.
 */
public class MTVideo implements Serializable {
    private String url;
    private int duration;
    private int size;

    public MTVideo(String url, int duration, int size) {
        this.url = url;
        this.duration = duration;
        this.size = size;
    }

    /**
     * Null for a missing video or one without an address.
     */
    public static MTVideo convert2MTVideo(SdkBidResponseOuterClass.SdkBidResponse.Impression.MaterialMeta.Video video) {
        if (video == null || video.getUrl().isEmpty()) {
            return null;
        }
        return new MTVideo(video.getUrl(), video.getDuration(), video.getSize());
    }

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }

    public int getSize() {
        return size;
    }
}
