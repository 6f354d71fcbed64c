/*
 * Converts density-independent values to pixels and builds a device identifier. getDeviceId tries
 * getImeiValue, then getMacValue, then the secure ANDROID_ID setting, and stops at the first
 * non-empty result. The one-argument dip2px and all the id lookups use the static
 * EgretGameSdk.applicationContext, which must be set before they are called.
 */
package com.renvozo.egretgame.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.renvozo.egretgame.EgretGameSdk;

import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class DeviceUtils
{

    public static int dip2px(float value)
    {
        return dip2px(EgretGameSdk.applicationContext,value);
    }

    public static int dip2px(Context context, float value)
    {
        float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int)(value * scale + 0.5f);
    }

    /**
     * 获取设备ID：依次尝试IMEI、Mac、ANDROID_ID
     */
    public static String getDeviceId()
    {
        String deviceId = null;
        try {
            deviceId = getImeiValue();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getMacValue();
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = android.provider.Settings.Secure.getString(EgretGameSdk.applicationContext.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                }
            }
        } catch (Throwable e) {
        }

        // Any Throwable from the sources is swallowed, so the result is null when every source
        // fails.
        return deviceId;
    }

    /**
     * 获取IMEI
     */
    @SuppressLint("MissingPermission")
    public static String getImeiValue()
    {
        String imie = null;

        try
        {
            // Without the service, or on any error such as a denied phone-state permission, the
            // method returns null; the SuppressLint annotation only silences the lint check.
            TelephonyManager mTelephonyMgr = (TelephonyManager)EgretGameSdk.applicationContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (mTelephonyMgr != null)
            {
                imie = mTelephonyMgr.getDeviceId();
            }
        } catch (Throwable e)
        {
        }
        return imie;
    }

    /**
     * 获取Mac
     */
    public static String getMacValue()
    {
        String macSerial = null;

        try
        {
            WifiManager wifi = (WifiManager)EgretGameSdk.applicationContext
                    .getSystemService(Context.WIFI_SERVICE);
            if (wifi != null)
            {
                WifiInfo info = wifi.getConnectionInfo();
                macSerial = info.getMacAddress();
                // This fixed address counts as no address. It, a null WifiInfo (through the caught
                // exception) or any other failure leads to the sysfs read below.
                if ("02:00:00:00:00:00".equals(macSerial))
                {
                    macSerial = null;
                }
            }
        } catch (Throwable e)
        {
        }

        if (TextUtils.isEmpty(macSerial))
        {
            Process pp = null;
            LineNumberReader input = null;
            try
            {
                String str = "";
                // The fallback runs cat on the wlan0 sysfs address file and keeps only the first
                // line, trimmed; if the process prints nothing, the result stays empty.
                pp = Runtime.getRuntime()
                        .exec("cat /sys/class/net/wlan0/address ");
                InputStreamReader ir = new InputStreamReader(pp.getInputStream());
                input = new LineNumberReader(ir);

                for (; null != str; )
                {
                    str = input.readLine();
                    if (str != null)
                    {
                        macSerial = str.trim();// 去空格
                        break;
                    }
                }
            } catch (Throwable e)
            {
            } finally
            {
                // The reader is closed and the process destroyed in finally, so neither is left
                // open whatever the read did.
                if (input != null)
                {
                    try
                    {
                        input.close();
                    } catch (Throwable e)
                    {
                    }
                }
                if (pp != null)
                {
                    pp.destroy();
                }
            }
        }

        return macSerial;
    }
}
