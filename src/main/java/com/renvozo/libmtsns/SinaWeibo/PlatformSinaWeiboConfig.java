package com.renvozo.libmtsns.SinaWeibo;

import com.renvozo.libmtsns.framwork.i.PlatformConfig;

public class PlatformSinaWeiboConfig extends PlatformConfig {
    private final String rediretUrl;
    private final String scope;

    public PlatformSinaWeiboConfig(String appKey, String rediretUrl, String scope) {
        super(appKey);
        this.rediretUrl = rediretUrl;
        this.scope = scope;
    }

    public String getRediretUrl() {
        return rediretUrl;
    }

    public String getScope() {
        return scope;
    }
}
