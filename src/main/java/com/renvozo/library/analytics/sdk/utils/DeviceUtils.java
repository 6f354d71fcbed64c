package com.renvozo.library.analytics.sdk.utils;

/**
 * Device helpers grouped for the old-data uploader.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static class NetworkUtils extends com.renvozo.library.analytics.sdk.utils.device.NetworkUtils {
    }
}
