package com.renvozo.openad.data.support;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's shared task pool (schedules, tracking reports, requests).
 */
public class ThreadPoolManager {
    public static final ExecutorService taskExecutor = Executors.newCachedThreadPool();
}
