package com.renvozo.library.analytics.migrate.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个会话的页面访问
 */
public class SessionPages {
    public String sessionId;
    public final List<PageEntity> pages = new ArrayList<>();
}
