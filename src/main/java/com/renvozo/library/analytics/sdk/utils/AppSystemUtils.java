package com.renvozo.library.analytics.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class AppSystemUtils {
    private static String processName;

    private AppSystemUtils() {
    }

    public static String getProcessName(Context context) {
        if (processName == null) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == Process.myPid()) {
                        processName = info.processName;
                    }
                }
            }
        }
        return processName;
    }

    /** True when this process has the package's name (or its name is unknown). */
    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        return name == null || name.equals(context.getPackageName());
    }

    /** True in the process that hosts the SDK's event provider. */
    public static boolean isInProviderProcess(Context context) {
        return isMainProcess(context);
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = getPackageInfo(context, 0);
        return info == null ? null : info.versionName;
    }

    @SuppressWarnings("deprecation")
    public static String getAppSign(Context context) {
        PackageInfo info = getPackageInfo(context, PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return null;
        }
        return HashUtils.md5(info.signatures[0].toCharsString());
    }

    /** {language, country} of the default locale. */
    public static String[] getLanguage() {
        Locale locale = Locale.getDefault();
        return new String[]{locale.getLanguage(), locale.getCountry()};
    }

    /** Null when the ABIs of the device are unknown. */
    public static Boolean is64Bit(Context context) {
        String[] abis = android.os.Build.SUPPORTED_64_BIT_ABIS;
        return abis == null ? null : abis.length > 0;
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    private static PackageInfo getPackageInfo(Context context, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (Exception e) {
            return null;
        }
    }
}
