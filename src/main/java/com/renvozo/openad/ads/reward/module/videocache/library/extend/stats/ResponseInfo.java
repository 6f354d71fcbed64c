package com.renvozo.openad.ads.reward.module.videocache.library.extend.stats;

import java.util.HashMap;

/**
 * What a player reports with a download: the codec it plays and its stats.
 */
public class ResponseInfo {
    private String codec;
    private HashMap<String, Object> params;

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public String getCodec() {
        return codec;
    }

    public void setParams(HashMap<String, Object> params) {
        this.params = params;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }
}
