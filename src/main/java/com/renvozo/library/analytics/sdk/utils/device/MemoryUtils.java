package com.renvozo.library.analytics.sdk.utils.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * {total, free} sizes in bytes; "-1" when unknown.
 */
public final class MemoryUtils {
    private MemoryUtils() {
    }

    public static String[] getRamSize(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return new String[]{"-1", "-1"};
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return new String[]{String.valueOf(info.totalMem), String.valueOf(info.availMem)};
    }

    public static String[] getRomSize(Context context) {
        return size(Environment.getDataDirectory().getPath());
    }

    public static String[] getSdCardSize(Context context) {
        return size(Environment.getExternalStorageDirectory().getPath());
    }

    private static String[] size(String path) {
        try {
            StatFs stat = new StatFs(path);
            return new String[]{String.valueOf(stat.getTotalBytes()), String.valueOf(stat.getAvailableBytes())};
        } catch (Exception e) {
            return new String[]{"-1", "-1"};
        }
    }
}
