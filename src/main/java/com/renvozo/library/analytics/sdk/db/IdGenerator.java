package com.renvozo.library.analytics.sdk.db;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids of event log rows: the start time in milliseconds, counted up by one per event.
 */
final class IdGenerator {
    private static final AtomicLong last = new AtomicLong(System.currentTimeMillis());

    private IdGenerator() {
    }

    static long next() {
        return last.incrementAndGet();
    }
}
