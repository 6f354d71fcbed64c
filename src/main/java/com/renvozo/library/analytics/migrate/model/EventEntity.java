package com.renvozo.library.analytics.migrate.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个事件（旧库 t_event 的一行）及其参数
 */
public class EventEntity {
    public long id;
    public String eventId;
    public String sessionId;
    public long startTime;
    public double duration;
    public String eventType;
    public final List<EventParam> params = new ArrayList<>();
}
