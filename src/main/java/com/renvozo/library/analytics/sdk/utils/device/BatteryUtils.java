package com.renvozo.library.analytics.sdk.utils.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Values of the sticky battery broadcast; -1 when there is none.
 */
public final class BatteryUtils {
    private BatteryUtils() {
    }

    public static int getHealth(Context context) {
        return read(context, BatteryManager.EXTRA_HEALTH);
    }

    public static int getLevel(Context context) {
        return read(context, BatteryManager.EXTRA_LEVEL);
    }

    public static int getStatus(Context context) {
        return read(context, BatteryManager.EXTRA_STATUS);
    }

    public static int getTemperature(Context context) {
        return read(context, BatteryManager.EXTRA_TEMPERATURE);
    }

    public static int getVoltage(Context context) {
        return read(context, BatteryManager.EXTRA_VOLTAGE);
    }

    private static int read(Context context, String extra) {
        try {
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            return battery == null ? -1 : battery.getIntExtra(extra, -1);
        } catch (Exception e) {
            return -1;
        }
    }
}
