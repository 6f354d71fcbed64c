package com.renvozo.openad.ads.reward.module.videocache.library.extend.executor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.CodecRegistry;

/**
 * The device facts that the dispatch strategy reports and selects by.
 */
public class DeviceInfo {
    public static String getApiLevel() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getOsVersion() {
        return String.valueOf(Build.VERSION.RELEASE);
    }

    public static String getModel() {
        return String.valueOf(Build.MODEL);
    }

    public static String getProduct() {
        return String.valueOf(Build.PRODUCT);
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(info.versionName);
        } catch (Exception e) {
            return "";
        }
    }

    /** Levels of {H265, H264}: 0 when the device has a decoder for it, 1 when not. */
    public static int[] getDeviceCodecs(Context context) {
        return new int[]{CodecRegistry.getH265Info().codecs.isEmpty() ? 1 : 0, CodecRegistry.getH264Info().codecs.isEmpty() ? 1 : 0};
    }
}
