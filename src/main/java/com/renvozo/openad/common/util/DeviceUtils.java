/*
 * Collects hardware, OS, identity, display and locale facts about the running device as static
 * methods of a class that cannot be instantiated. Each method reads the platform directly on every
 * call, and no state is cached. Identifier getters that need READ_PHONE_STATE check it first and
 * fall back to an empty string. Most platform lookups swallow exceptions and return a default
 * rather than throwing. getCarrierType builds on getSubscriberId, and the dp getters build on the
 * pixel getters through pxToDp, which, like dpToPx, reads density from a statically held
 * application context rather than the caller's context.
 */
package com.renvozo.openad.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.renvozo.openad.common.constants.CarrierType;
import com.renvozo.openad.data.MeituAdManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 设备信息的相关工具类
 */
public class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isLargeScreen(Context context) {
        // The size bits are masked out of screenLayout and compared as ordered values, so both the
        // large and the extra-large size classes return true, while small, normal and undefined
        // return false.
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static long getBuildTime() {
        // Build.TIME is in milliseconds, so integer division gives whole seconds since the epoch
        // and drops the remainder.
        return Build.TIME / 1000;
    }

    public static String getMacAddress(Context context) {
        // The read method depends on API level. Below M it uses WifiManager's connection info. On
        // M alone, the only level that is at least M and below N, it runs a shell cat of the wlan0
        // sysfs address file. From N onward it delegates to NetworkUtils.getMacAddress. Whichever
        // branch runs, a null or empty result is replaced by the fixed fallback at the end, so
        // callers always get a non-empty string.
        String macAddress = null;
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifi != null) {
                    WifiInfo info = wifi.getConnectionInfo();
                    macAddress = info.getMacAddress();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            String line = "";
            Process pp = null;
            LineNumberReader input = null;
            try {
                // Only the first line of the command's output is used, trimmed of whitespace; if
                // the process prints nothing, macAddress stays null and the fallback applies.
                pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address");
                InputStreamReader ir = new InputStreamReader(pp.getInputStream());
                input = new LineNumberReader(ir);
                for (; null != line; ) {
                    line = input.readLine();
                    if (null != line) {
                        macAddress = line.trim();
                        break;
                    }
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (input != null) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
                if (pp != null) {
                    pp.destroy();
                }
            }
        } else {
            macAddress = NetworkUtils.getMacAddress();
        }
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = "02:00:00:00:00:00";
        }
        return macAddress;
    }

    /**
     * 获取设备ID
     * 需要权限 Manifest.permission.READ_PHONE_STATE
     */
    public static String getDeviceId(Context context) {
        // Returns an empty string when the permission is missing, the telephony service is absent
        // or the call throws; otherwise whatever TelephonyManager returns is passed through
        // unchanged, which may itself be null.
        String deviceId = "";
        try {
            if (PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager manager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
                if (manager != null) {
                    deviceId = manager.getDeviceId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * 获取SIM卡序列号
     * 需要权限 Manifest.permission.READ_PHONE_STATE
     */
    public static String getSimSerialNumber(@NonNull Context context) {
        // Same guard as getDeviceId: an empty string on missing permission, absent service or
        // exception, otherwise the raw telephony value.
        String simSerialNumber = "";
        try {
            if (PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
                if (telephonyManager != null) {
                    simSerialNumber = telephonyManager.getSimSerialNumber();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return simSerialNumber;
    }

    public static String getSubscriberId(Context context) {
        // Same READ_PHONE_STATE guard; getCarrierType depends on this value, so an empty or null
        // result here makes the carrier UNKNOWN.
        String subscriberId = "";
        try {
            if (PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager manager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
                if (manager != null) {
                    subscriberId = manager.getSubscriberId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subscriberId;
    }

    public static String getAndroidId(@NonNull Context context) {
        // A null from the settings lookup is normalised to an empty string, so callers can
        // concatenate or compare without a null check.
        final String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return null == androidId ? "" : androidId;
    }

    public static int getShortSide(Context context) {
        // Returns the smaller of the two current display dimensions in pixels, so the value does
        // not change with rotation: 1080x1920 and 1920x1080 both give 1080.
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
            return displayMetrics.heightPixels;
        } else {
            return displayMetrics.widthPixels;
        }
    }

    public static int getLongSide(Context context) {
        // Mirror of getShortSide that returns the larger dimension; when both sides are equal,
        // either branch returns the same value.
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
            return displayMetrics.widthPixels;
        } else {
            return displayMetrics.heightPixels;
        }
    }

    public static int getShortSideDp(Context context) {
        // Converts the pixel side with pxToDp; for example, 1080 px at density 3.0 gives (int)(360
        // + 0.5) = 360 dp.
        return pxToDp(getShortSide(context));
    }

    public static int getLongSideDp(Context context) {
        return pxToDp(getLongSide(context));
    }

    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static String getUserAgent(Context context) {
        // A WebView must be created on the main thread, so off it the agent comes from
        // WebSettings.getDefaultUserAgent on API 17 and above, falling back to the http.agent
        // system property when that throws or on older levels. The main-thread path returns the
        // new WebView's string immediately and skips the escaping loop below.
        String userAgent = null;
        if (ThreadUtils.isOnMainThread()) {
            return (new WebView(context)).getSettings().getUserAgentString();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                try {
                    userAgent = WebSettings.getDefaultUserAgent(context);
                } catch (Exception e) {
                    userAgent = System.getProperty("http.agent");
                }
            } else {
                userAgent = System.getProperty("http.agent");
            }
        }

        // 非可打印ASCII字符转义为 \\uXXXX
        StringBuffer sb = new StringBuffer();
        int length = userAgent.length();
        for (int i = 0; i < length; i++) {
            char c = userAgent.charAt(i);
            // Only printable ASCII from 32 to 126 passes through. Any other character becomes a
            // six-character escape with four lowercase hex digits; for example, é (0xE9) is
            // written as a backslash, a u and 00e9.
            if (c > 31 && c < 127) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    public static String getTimeZoneName() {
        // The standard-time short name is used (daylight flag false), so the same string comes
        // back all year whether or not daylight saving is in effect.
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getDisplayName(false, TimeZone.SHORT);
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static int getElapsedRealtimeSeconds() {
        // elapsedRealtime counts milliseconds since boot, including deep sleep; dividing by 1000
        // and casting gives whole seconds as an int.
        return (int) (SystemClock.elapsedRealtime() / 1000);
    }

    public static boolean isRooted(Context context) {
        // Returns false whenever WRITE_EXTERNAL_STORAGE is not granted, without looking for su;
        // otherwise returns true if an su binary exists in either of the two fixed system
        // directories.
        if (!hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }
        return new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
    }

    public static boolean hasPermission(Context context, String checkPermission) {
        // A null context yields false. The package manager's answer is collapsed to GRANTED or
        // DENIED; if the lookup throws, result keeps its initial GRANTED value and the method
        // returns true.
        if (context == null) {
            return false;
        }
        int result = PackageManager.PERMISSION_GRANTED;
        try {
            result = context.getPackageManager().
                    checkPermission(checkPermission, context.getPackageName()) ==
                    PackageManager.PERMISSION_GRANTED
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        } catch (Exception e) {
        }
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取运营商类型
     */
    public static CarrierType getCarrierType(Context context) {
        // Classifies by the leading five digits of the subscriber ID. A null or empty ID gives
        // UNKNOWN, a match in one of the fixed prefix groups gives that group's constant, and any
        // other non-empty ID gives OTHER. Groups are tried in order, so an ID beginning 46002 is
        // settled by the first group.
        try {
            String imsi = DeviceUtils.getSubscriberId(context);
            if (TextUtils.isEmpty(imsi)) {
                return CarrierType.UNKNOWN;
            } else if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
                return CarrierType.CMCC;
            } else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {
                return CarrierType.CUCC;
            } else if (imsi.startsWith("46003") || imsi.startsWith("46005")) {
                return CarrierType.CTCC;
            } else {
                return CarrierType.OTHER;
            }
        } catch (Exception e) {
        }
        return CarrierType.UNKNOWN;
    }


    /**
     * 判断锁屏
     */
    public static boolean isScreenOn(Context context) {
        // Starts as true, so a missing power service or an exception reports the screen as on.
        boolean result = true;
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                result = pm.isScreenOn();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static int dpToPx(float value) {
        // Density comes from the application context returned by the ad manager class, not from a
        // caller's context. Adding 0.5 before truncating rounds positive results to the nearest
        // integer: at density 1.5, 10 dp gives (int)15.5 = 15 and 3 dp gives (int)5.0 = 5.
        final float scale = MeituAdManager.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    public static int pxToDp(int value) {
        // Inverse of dpToPx with the same rounding; for example, 1920 px at density 2.75 gives
        // 698.18 + 0.5, truncated to 698.
        final float scale = MeituAdManager.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (value / scale + 0.5f);
    }

}
