package com.renvozo.pluginlib.plugin.net.model;

/**
 * One entry of the plug-in update list: sign (name), version, operation, file URL, MD5 and
 * whether it starts by itself.
 */
public class PluginInfo {
    public final String sign;
    public final String version;
    public final int operate;
    public final String url;
    public final String md5;
    public final boolean autoInit;

    public PluginInfo(String sign, String version, int operate, String url, String md5, boolean autoInit) {
        this.sign = sign;
        this.version = version;
        this.operate = operate;
        this.url = url;
        this.md5 = md5;
        this.autoInit = autoInit;
    }
}
