/*
 * Attaches a StatsCallback only when the delegate is a SetupMainClient, the main-process client;
 * with any other delegate the callback is silently ignored.
 */
package com.renvozo.library.analytics;

import com.renvozo.library.analytics.cloudcontrol.AnalyticsApi;

public class AnalyticsBridge {

    public static void addListener(StatsCallback callback) {
        AnalyticsApi delegate = Analytics.getDelegate();
        if (delegate instanceof SetupMainClient) {
            ((SetupMainClient) delegate).addStatsCallback(callback);
        }
    }
}
