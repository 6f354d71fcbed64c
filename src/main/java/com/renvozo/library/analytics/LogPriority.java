package com.renvozo.library.analytics;

public final class LogPriority {
    public static final LogPriority ERROR = new LogPriority(6);
    public static final LogPriority WARN = new LogPriority(5);
    public static final LogPriority INFO = new LogPriority(4);
    public static final LogPriority DEBUG = new LogPriority(3);
    public static final LogPriority ASSERT = new LogPriority(7);
    final int priority;

    private LogPriority(int priority) {
        this.priority = priority;
    }
}
