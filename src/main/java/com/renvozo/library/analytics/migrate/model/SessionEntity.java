package com.renvozo.library.analytics.migrate.model;

/**
 * 一次会话（旧库 t_session 的一行）
 */
public class SessionEntity {
    public String sessionId;
    public long startTime;
    public long endTime;
    public String appVersion;
    public String network;
    public String abCodes;
}
