package com.renvozo.openad.data.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored switches: whether ads are on at all, which third-party networks are open, the
 * device's remote IP as the ad server last saw it, and whether the activation link was reported.
 */
public class SdkSettings {
    private static final String PREFS = "openad_sdk_settings";
    private static final String KEY_SDK_SWITCH = "sdk_switch_on";
    private static final String KEY_THIRD_SDK_OPEN = "third_sdk_open_";
    private static final String KEY_REMOTE_IP = "remote_ip";
    private static final String KEY_ACTIVATED = "activated";
    private static final String KEY_AD_SERVER_URL = "ad_server_url";

    private static volatile SdkSettings instance;
    private final SharedPreferences prefs;

    private SdkSettings(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static SdkSettings getInstance(Context context) {
        if (instance == null) {
            synchronized (SdkSettings.class) {
                if (instance == null) {
                    instance = new SdkSettings(context);
                }
            }
        }
        return instance;
    }

    public boolean isSdkSwitchOn() {
        return prefs.getBoolean(KEY_SDK_SWITCH, true);
    }

    public void setSdkSwitchOn(boolean on) {
        prefs.edit().putBoolean(KEY_SDK_SWITCH, on).apply();
    }

    public boolean isThirdSdkOpen(String sdkName) {
        return prefs.getBoolean(KEY_THIRD_SDK_OPEN + sdkName, true);
    }

    public void setThirdSdkOpen(String sdkName, boolean open) {
        prefs.edit().putBoolean(KEY_THIRD_SDK_OPEN + sdkName, open).apply();
    }

    public String getRemoteIp() {
        return prefs.getString(KEY_REMOTE_IP, "");
    }

    public void setRemoteIp(String ip) {
        prefs.edit().putString(KEY_REMOTE_IP, ip).apply();
    }

    public boolean isActivated() {
        return prefs.getBoolean(KEY_ACTIVATED, false);
    }

    public void setActivated(boolean activated) {
        prefs.edit().putBoolean(KEY_ACTIVATED, activated).apply();
    }

    /** Base URL of the ad server; empty: bids come from the bundled assets. */
    public String getAdServerUrl() {
        return prefs.getString(KEY_AD_SERVER_URL, "");
    }

    public void setAdServerUrl(String url) {
        prefs.edit().putString(KEY_AD_SERVER_URL, url).apply();
    }
}
