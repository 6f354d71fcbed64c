/*
 * Callback that receives a recorded statistic's type, label, value, flag and count.
 */
package com.renvozo.library.analytics;

public interface StatsCallback {
    void onStatsRecorded(int type, String label, double value, boolean flag, int count);
}
