/*
 * Caches the screen's density and its portrait-oriented width and height in SharedPreferences as
 * one "density-width-height" string, written once by initScreenInfo from an Activity's display
 * metrics. The static fields start at zero, and each getter that finds its field zero parses the
 * saved string back into all three fields. Readers can therefore get values without an Activity
 * once a record exists. The dp/px helpers use the same density and round to the nearest integer.
 * The remaining methods read build constants, the IMEI and a Wi-Fi MAC address, logging failures
 * instead of throwing.
 */
package com.mt.mttt.util;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.log.DebugLog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

/**
 * 设备工具类
 */
public class DeviceUtils {
    private static final String TAG = "DeviceUtils";

    private static final String SP_NAME = "device_value_key";

    private static final String KEY_DEVICE_VALUE = "device_value";// 密度-宽-高

    /**
     * 密度
     */
    private static float density;

    /**
     * 屏幕宽
     */
    private static int screenWidth;

    /**
     * 屏幕高
     */
    private static int screenHeight;

    /**
     * 屏幕信息初始化方法
     * @param activity activity实例
     */
    public static void initScreenInfo(Activity activity) {

        String deviceValue = getSavedDeviceValue();

        //一种设备只需存储一次屏幕属性
        if (deviceValue.length() != 0) {
            // Once a record exists the method returns without setting the static fields; the
            // getters fill them later from the record through parseSavedDeviceValue.
            return;
        }

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        //屏幕密度值
        density = dm.density;

        //宽高值纠正，保证宽度值小于高度值
        boolean isVertical = dm.widthPixels < dm.heightPixels;
        // Width always takes the shorter side, so a landscape 1920x1080 display stores width 1080
        // and height 1920, the same as in portrait.
        if (isVertical) {
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
        } else {
            screenWidth = dm.heightPixels;
            screenHeight = dm.widthPixels;
        }

        DebugLog.d(TAG,
                "mScreenWidth = " + screenWidth + " mScreenHeight = " + screenHeight + " mDensityValue = " + density);
        //将值存储在sp中，下次初始化，可以直接从sp中读取，不需要每次初始化时访问API去获取

        StringBuilder sb = new StringBuilder();
        // Example record: density 3.0 with 1080x1920 gives "3.0-1080-1920"; parseSavedDeviceValue
        // splits on "-" and reads the parts in exactly this order.
        sb.append(density);
        sb.append("-");
        sb.append(screenWidth);
        sb.append("-");
        sb.append(screenHeight);

        // apply() exists from API 9 and writes to disk asynchronously; older platforms fall back
        // to the synchronous commit(). Both store the same string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            BaseApplication.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                    .edit().putString(KEY_DEVICE_VALUE, sb.toString()).apply();
        } else {
            BaseApplication.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                    .edit().putString(KEY_DEVICE_VALUE, sb.toString()).commit();
        }
    }

    private static String getSavedDeviceValue() {
        return BaseApplication.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                .getString(KEY_DEVICE_VALUE, "");
    }

    /**
     * Restores all three fields at once from the record, reading indexes 0 to 2 in the write order
     * of initScreenInfo; with no record the fields stay zero.
     */
    private static void parseSavedDeviceValue() {
        String deviceValue = getSavedDeviceValue();
        if (TextUtils.isEmpty(deviceValue)) {
            return;
        }

        String[] values = deviceValue.split("-");
        density = Float.parseFloat(values[0]);
        screenWidth = Integer.parseInt(values[1]);
        screenHeight = Integer.parseInt(values[2]);
    }

    /**
     * 获取屏幕宽度
     * 
     * @return 屏幕宽度
     */
    public static int getScreenWidth() {
        // Zero means the field has not been loaded in this process, for example when
        // initScreenInfo found an existing record and returned early.
        if (screenWidth == 0) {
            parseSavedDeviceValue();
        }
        return screenWidth;
    }

    public static int getScreenWidthDp() {
        if (screenWidth == 0) {
            parseSavedDeviceValue();
        }
        // Rounds to the nearest dp: 1080 px at density 3.0 gives 360.5, which the cast truncates
        // to 360. The width check also loads density, since the parse sets all three fields.
        return (int) (screenWidth / density + 0.5f);
    }

    public static int getScreenHeightDp() {
        if (screenHeight == 0) {
            parseSavedDeviceValue();
        }
        return (int) (screenHeight / density + 0.5f);
    }

    /**
     * 获取屏幕高度
     * 
     * @return 屏幕高度
     */
    public static int getScreenHeight() {
        if (screenHeight == 0) {
            parseSavedDeviceValue();
        }
        return screenHeight;
    }

    /**
     * 获取屏幕密度
     * 
     * @return 密度值
     */
    public static float getDensity() {
        if (density == 0f) {
            parseSavedDeviceValue();
        }

        return density;
    }

    /**
     * dp转换为px
     *
     * @param dp dp
     * @return px
     */
    public static int dpToPx(float dp) {
        if (density == 0f) {
            parseSavedDeviceValue();
        }
        // Adding 0.5 before the int cast rounds a non-negative result to the nearest integer: 16
        // dp at density 2.75 is 44.0 + 0.5, giving 44.
        return (int) (dp * density + 0.5f);
    }

    /**
     * px转换为dp
     *
     * @param px px
     * @return dp
     */
    public static int pxToDp(float px) {
        if (density == 0f) {
            parseSavedDeviceValue();
        }
        return (int) (px / density + 0.5f);
    }

    /**
     * 获取手机品牌
     * 
     * @return 手机品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取手机型号
     * 
     * @return 手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统版本
     * 
     * @return 系统版本
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 是否大于指定SDK版本
     * 
     * @param sdkVersion SDK版本号
     * @return 是(true)否(false)
     */
    public static boolean isSdkAbove(int sdkVersion) {
        // Strictly greater: on SDK 28, isSdkAbove(28) is false and isSdkAbove(27) is true.
        return Build.VERSION.SDK_INT > sdkVersion;
    }

    /**
     * 获取手机IMEI串号
     * 
     * @return 手机IMEI串号
     */
    public static String getImei() {
        // Any throwable from the service lookup or getDeviceId, such as a SecurityException
        // without the phone-state permission, is logged and turned into the empty string.
        try {
            TelephonyManager tm =
                    (TelephonyManager) BaseApplication.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (Throwable e) {
            DebugLog.printThrowable(e);
        }
        return "";
    }

    /**
     * 获取Mac地址
     * 
     * @return Mac地址字符串
     */
    public static String getMacAddress() {

        WifiManager wifi;
        String mac = null;
        try {
            wifi = (WifiManager) BaseApplication.getApplication().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
        } catch (Throwable e) {
            wifi = null;
            DebugLog.printThrowable(e);
        }

        // The Wi-Fi connection info is tried first; only a null or empty answer falls through to
        // reading the interface file below.
        if (wifi != null) {
            WifiInfo info = wifi.getConnectionInfo();
            if (info != null) {
                mac = info.getMacAddress();
            }
        }
        if (!TextUtils.isEmpty(mac)) {
            return mac;
        }

        Process pp = null;
        LineNumberReader input = null;
        try {
            String macSerial = "";
            // The fallback runs cat on the wlan0 sysfs address file in a child process and takes
            // its first output line, trimmed.
            String str = "cat /sys/class/net/wlan0/address ";
            pp = Runtime.getRuntime().exec(str);
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            input = new LineNumberReader(ir);
            // The loop ends after the first non-null line or at end of output; with no output, mac
            // keeps its earlier value, null or the empty string from WifiInfo.
            while (macSerial != null) {
                macSerial = input.readLine();
                if (macSerial != null) {
                    mac = macSerial.trim();
                    break;
                }
            }
            DebugLog.d(TAG, "Runtime mac=" + mac);
        } catch (Throwable e) {
            DebugLog.printThrowable(e);
        } finally {
            // Whether or not the read succeeded, the reader and the process's output and error
            // streams are closed and the process is destroyed, releasing the child process and its
            // pipes.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    DebugLog.printThrowable(e);
                }
            }
            if (pp != null) {
                try {
                    pp.getOutputStream().close();
                    pp.getErrorStream().close();
                } catch (IOException e) {
                    DebugLog.printThrowable(e);
                }
                pp.destroy();
            }
        }

        // May be null or empty when neither source yields an address.
        return mac;
    }
}
