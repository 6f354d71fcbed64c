package com.renvozo.library.analytics.sdk.content;

/**
 * Holds one TeemoContext that can be set and read back.
 */
public interface ConfigHolder {

    /**
     * 设置配置信息.
     *
     * @param context Configuration
     */
    void setConfig(TeemoContext context);

    /**
     * 获取配置信息.
     *
     * @return Configuration
     */
    TeemoContext getConfig();
}
