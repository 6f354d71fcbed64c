package com.renvozo.library.analytics.sdk.event;

/**
 * The Wi-Fi network the device was last seen on.
 */
public class WifiData {
    public long time;
    public String bssid;
    public String ssid;
}
