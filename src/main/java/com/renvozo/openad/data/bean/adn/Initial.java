package com.renvozo.openad.data.bean.adn;

import android.text.TextUtils;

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

    /**
     * A network can be started only with its name and app id.
     */
    public boolean checkAvailable() {
        return !TextUtils.isEmpty(sdkName) && !TextUtils.isEmpty(appid);
    }

    @Override
    public String toString() {
        return "Initial{sdkName='" + sdkName + "', appid='" + appid + "'}";
    }
}
