package com.renvozo.library.analytics.sdk.utils.device;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;

public final class CpuUtils {
    private CpuUtils() {
    }

    /** The "Hardware" or "Processor" line of /proc/cpuinfo, else the build's hardware name. */
    public static String getProcessor(Context context) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("Hardware") || line.startsWith("Processor")) {
                        return line.substring(line.indexOf(':') + 1).trim();
                    }
                }
            } finally {
                reader.close();
            }
        } catch (Exception ignored) {
        }
        return Build.HARDWARE;
    }

    public static String getCpuProcessor(Context context) {
        return getProcessor(context);
    }

    public static String getAbis() {
        StringBuilder builder = new StringBuilder();
        for (String abi : Build.SUPPORTED_ABIS) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(abi);
        }
        return builder.toString();
    }

    public static String getCpuAbis() {
        return getAbis();
    }

    public static int getKernels(Context context) {
        return Runtime.getRuntime().availableProcessors();
    }

    /** kHz, or -1 when unknown. */
    public static long getMaxFreq(Context context) {
        return readLong("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
    }

    public static long getMinFreq(Context context) {
        return readLong("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq");
    }

    private static long readLong(String path) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(path));
            try {
                return Long.parseLong(reader.readLine().trim());
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            return -1;
        }
    }
}
