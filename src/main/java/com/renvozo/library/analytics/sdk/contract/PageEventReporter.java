/*
 * Declares a page-level reporter that any thread may call to record single page events and dwell
 * durations, each with optional FilterItem parameters. It is also an EventSource for
 * StatusListener registrations. The string constants are shared names such as page id, page
 * source, data type, using time and using duration.
 */
package com.renvozo.library.analytics.sdk.contract;

import android.support.annotation.AnyThread;

import com.renvozo.library.analytics.sdk.observer.EventSource;
import com.renvozo.library.analytics.sdk.observer.StatusListener;
import com.renvozo.library.analytics.sdk.observer.intent.FilterRule;

@AnyThread
public interface PageEventReporter extends EventSource<StatusListener> {

    static final String PAGE_ID = "page_id";
    static final String PAGE_SOURCE = "page_source";
    static final String ACTIVITY = "activity";
    static final String NONE = "none";
    static final String DATA_TYPE  = "data_type";
    static final String USING_TIME = "using_time";
    static final String USING_DURATION = "using_duration";

    /**
     * 记录一次事件。
     * @param pageId 页面id
     * @param params 标记事件的param
     */
    @AnyThread
    void logEvent(String pageId, FilterRule.FilterItem... params);

    /**
     * 记录一次停留时间。
     * @param pageId 标记停留时间的页面id
     * @param params 自定义param
     */
    @AnyThread
    void logDuration(String pageId, FilterRule.FilterItem... params);
}
