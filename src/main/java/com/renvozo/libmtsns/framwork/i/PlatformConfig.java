package com.renvozo.libmtsns.framwork.i;

/**
 * Settings of one share platform, read by ConfigLoader.
 */
public class PlatformConfig {
    private final String appKey;

    public PlatformConfig(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }
}
