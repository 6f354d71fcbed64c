package com.renvozo.library.analytics.sdk.contract;

import com.renvozo.library.analytics.sdk.content.TeemoContext;

/**
 * 页面采集Api接口
 *
 */
public interface PageContract {
    interface PageChangeListener {
        /**
         * 页面改变回调方法
         *
         * @param gidInfo 页面信息
         */
        void onPageChanged(PageInfo gidInfo);
    }

    /**
     * 页面的相关信息
     */
    interface PageInfo {
        int getType();

        String getPageId();
    }

    /**
     * 页面信息的工厂类
     */
    interface PageInfoFactory {
        /**
         * 创建页面信息
         *
         * @param context 应用上下文
         * @param from    是否从（Fragment或Activity）OnCreate进入
         */
        PageInfo create(TeemoContext context, boolean from);
    }
}
