package com.renvozo.openad.data.bean.adn;

/**
 * Start parameters of one third-party ad network: its name ("toutiao", "gdt"), app id and secret.
 */
public class Initial {
    private String sdkName;
    private String appid;
    private String appSecret;

    public Initial(String sdkName, String appid, String appSecret) {
        this.sdkName = sdkName;
        this.appid = appid;
        this.appSecret = appSecret;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getAppid() {
        return appid;
    }

    public String getAppSecret() {
        return appSecret;
    }
}
