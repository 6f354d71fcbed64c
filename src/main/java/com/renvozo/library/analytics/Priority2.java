package com.renvozo.library.analytics;

public final class Priority2 {
    public static final Priority2 ERROR = new Priority2(6);
    public static final Priority2 WARN = new Priority2(5);
    public static final Priority2 INFO = new Priority2(4);
    public static final Priority2 DEBUG = new Priority2(3);
    public static final Priority2 ASSERT = new Priority2(7);
    final int priority;

    private Priority2(int priority) {
        this.priority = priority;
    }
}
