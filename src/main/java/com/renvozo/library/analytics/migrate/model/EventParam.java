package com.renvozo.library.analytics.migrate.model;

/**
 * 事件参数（旧库 t_param 的一行）
 */
public class EventParam {
    public String name;
    public String value;
}
