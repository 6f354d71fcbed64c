package com.renvozo.library.analytics.sdk.contract;

import java.util.Set;

/**
 * SDK的配置信息
 *
 */
public interface SdkConfig {
    /**
     * SDK是否可用
     */
    boolean isEnabled();

    /**
     * 判断指定的key是否使用SDK
     *
     * @param key 唯一标识
     */
    boolean isAllowed(String key);

    /**
     * 配置Key
     */
    Set<String> getKeys();

    /**
     * 指定流在时间范围（秒）内上传的数据条数上限
     *
     * @param streamId 流类型
     * @return 在时间范围内上传的数据条数上限
     */
    int getLimit(int streamId);

    /**
     * 指定流的上传数据的时间范围（秒）
     *
     * @param streamId 流类型
     * @return 上传数据的时间范围（秒）
     */
    int getInterval(int streamId);

    /**
     * 指定流一次性上传的数据条数上限
     *
     * @param streamId 流类型
     * @return 一次性上传的数据条数上限
     */
    int getCount(int streamId);
}
