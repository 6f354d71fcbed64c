package com.mt.mttt.splash;

import android.content.Context;
import android.os.SystemClock;

/**
 * Watches the cold start: it is armed when the SDKs start and bounds how long the splash may still
 * wait for its ad, so that the home screen is reached within the start budget.
 */
public class StartupWatchDog {
    /** The whole start, from SDK init to the home screen, may take this long at most. */
    static final long START_BUDGET_MS = 3000L;

    private static final StartupWatchDog INSTANCE = new StartupWatchDog();

    private Context context;
    private long armedAt = -1;

    public static StartupWatchDog getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        this.armedAt = SystemClock.elapsedRealtime();
    }

    public boolean isArmed() {
        return armedAt >= 0;
    }

    /** Time left of the start budget; the whole budget when the watchdog was never armed. */
    public long remainingMillis() {
        if (armedAt < 0) {
            return START_BUDGET_MS;
        }
        long left = START_BUDGET_MS - (SystemClock.elapsedRealtime() - armedAt);
        return Math.max(0, left);
    }
}
