package com.renvozo.library.analytics.migrate.model;

/**
 * 一次页面访问（旧库 t_page 的一行）
 */
public class PageEntity {
    public String sessionId;
    public String pageId;
    public long startTime;
    public long endTime;
}
