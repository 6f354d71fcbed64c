package com.renvozo.library.analytics.sdk.contract;

import com.renvozo.library.analytics.sdk.observer.EventSource;
import com.renvozo.library.analytics.sdk.observer.StatusListener;
import com.renvozo.library.analytics.sdk.observer.intent.FilterRule;

/**
 * 事件的接收器
 */
public interface EventSink extends EventSource<StatusListener> {
    /**
     * 添加事件
     *
     * @param event 事件数据
     */
    void onEvent(FilterRule event);
}
