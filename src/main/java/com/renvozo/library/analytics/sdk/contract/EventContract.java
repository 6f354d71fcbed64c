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
         * @param eventDetail 事件的详细信息
         */
        void onEvent(EventDetail eventDetail);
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
}
