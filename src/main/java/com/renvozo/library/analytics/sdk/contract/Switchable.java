package com.renvozo.library.analytics.sdk.contract;

/**
 * 接口可以被关闭
 *
 */
public interface Switchable {
    /**
     * 是否被打开
     */
    boolean isOn();
}
