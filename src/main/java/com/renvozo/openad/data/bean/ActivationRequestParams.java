package com.renvozo.openad.data.bean;

/**
 * Body of the activation report, sent as JSON.
 */
public class ActivationRequestParams {
    private final String app_id;
    private final String client_id;
    private final String extra_info;
    private final String package_name;
    private final String android_id;
    private final String sdk_version;
    private final int timestamp;

    public ActivationRequestParams(String appId, String clientId, String extraInfo, String packageName, String androidId,
                                   String sdkVersion, int timestamp) {
        this.app_id = appId;
        this.client_id = clientId;
        this.extra_info = extraInfo;
        this.package_name = packageName;
        this.android_id = androidId;
        this.sdk_version = sdkVersion;
        this.timestamp = timestamp;
    }
}
