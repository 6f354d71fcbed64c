package com.renvozo.library.analytics.sdk.utils.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.UUID;

/**
 * Device identifiers; each getter gives the fallback when the id can't be read.
 */
public final class DeviceIdUtils {
    private static String globalUuid;

    private DeviceIdUtils() {
    }

    public static String getAndroidId(Context context, String fallback) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? fallback : id;
        } catch (Exception e) {
            return fallback;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context, String fallback) {
        TelephonyManager manager = telephony(context);
        try {
            String id = manager == null ? null : manager.getDeviceId();
            return id == null ? fallback : id;
        } catch (Exception e) {
            return fallback;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIccId(Context context, String fallback) {
        TelephonyManager manager = telephony(context);
        try {
            String id = manager == null ? null : manager.getSimSerialNumber();
            return id == null ? fallback : id;
        } catch (Exception e) {
            return fallback;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context, String fallback) {
        TelephonyManager manager = telephony(context);
        try {
            String id = manager == null ? null : manager.getSubscriberId();
            return id == null ? fallback : id;
        } catch (Exception e) {
            return fallback;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @SuppressWarnings("deprecation")
    public static String getHardwareSerialNumber(Context context) {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (Exception e) {
            return Build.UNKNOWN;
        }
    }

    /** An id made from the build's fields, the same on every run of this device. */
    public static String getPseudoUniqueId() {
        String fields = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT;
        return UUID.nameUUIDFromBytes(fields.getBytes()).toString();
    }

    /** A random id kept for this process. */
    public static synchronized String getGlobalUuid(Context context, String fallback) {
        if (globalUuid == null) {
            globalUuid = UUID.randomUUID().toString();
        }
        return globalUuid;
    }

    public static boolean isRooted(Context context) {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static TelephonyManager telephony(Context context) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
