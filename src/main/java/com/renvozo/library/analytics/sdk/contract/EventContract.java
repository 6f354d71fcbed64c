/*
 * Declares the listener and read-only value types for event collection: an EventListener receives
 * an EventInfo carrying three device identifiers and an error code, and EventDetail exposes a
 * category, action, label and integer value.
 */
package com.renvozo.library.analytics.sdk.contract;

/**
 * 事件采集Api接口
 *
 */
public interface EventContract {
    /**
     * 事件侦听器
     */
    interface EventListener {
        /**
         * 事件回调方法
         *
         * @param eventInfo 设备标识信息
         */
        void onEvent(EventInfo eventInfo);
    }

    /**
     * 事件的详细信息
     */
    interface EventDetail {
        String getCategory();

        String getAction();

        String getLabel();

        int getValue();
    }

    /**
     * 设备标识（OAID、VAID、AAID）及设备标识SDK的初始化状态
     */
    interface EventInfo {
        String getOaid();

        String getVaid();

        String getAaid();

        int getErrorCode();
    }
}
