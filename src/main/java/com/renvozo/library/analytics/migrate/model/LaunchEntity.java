package com.renvozo.library.analytics.migrate.model;

/**
 * 一次启动（旧库 t_launch 的一行）
 */
public class LaunchEntity {
    public String sessionId;
    public long startTime;
    public double duration;
    public String source;
}
