/*
 * Host hook that receives a report with its context, type number, key-value data and text.
 */
package com.renvozo.library.revival.entrance.callback;

import android.content.Context;

import java.util.Map;

/**
 * 报告
 */

public interface ReportCallback {
    void onReport(Context context, int type, Map<String, String> data, String reportStr);
}
