package com.renvozo.openad.data.assets;

/**
 * The SDK's bundled data (JSON forms of its protobuf answers) under src/main/assets.
 */
public class AssetNames {
    public static final String SETTING_FILE = "openad/sdk_setting.json";
    public static final String BID_FILE = "openad/sdk_bid.json";
}
