package com.renvozo.library.analytics.migrate.model;

/**
 * 会话中记录的 wifi（旧库 t_wifi 的一行）
 */
public class WifiEntity {
    public String sessionId;
    public String name;
    public long time;
}
