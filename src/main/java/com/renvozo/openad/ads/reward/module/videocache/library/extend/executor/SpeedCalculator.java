/*
 * Adds up bytes and elapsed time until the total passes a threshold (1000 ms by default). It then
 * reports a speed from StatsUtils.calcSpeed and clears both totals; until then it returns -1.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.executor;

public class SpeedCalculator {

    private static final int defaultInterval = 1000;

    private int totalBytes = 0;
    private long totalDuration = 0L;

    private int thresholdMs = defaultInterval;

    public SpeedCalculator(int interval) {
        thresholdMs = interval;
    }

    public SpeedCalculator() {
        this(defaultInterval);
    }

    public int recordAndGetSpeed(int transBytes, long duration) {
        totalBytes += transBytes;
        totalDuration += duration;

        // The check is strict. For example, (50000 bytes, 600 ms) returns -1; then (50000, 500)
        // makes 1100 ms, returns 87, and resets.
        if (totalDuration > thresholdMs) {
            int speed = StatsUtils.calcSpeed(totalBytes, totalDuration);
            if (DispatchLog.isDebugEnabled())
                DispatchLog.debugDefaultTag("downloadSpeed totalReadBytes=" + totalBytes + ",totalDuration="
                        + totalDuration + ",speed=" + speed + "kb/s");
            totalDuration = 0;
            totalBytes = 0;
            return speed;
        }

        return -1;
    }
}
