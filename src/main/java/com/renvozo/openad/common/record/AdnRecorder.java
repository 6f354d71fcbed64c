package com.renvozo.openad.common.record;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The network loads that are running, by adapter class name.
 */
public final class AdnRecorder {
    public static final AdnRecorder INSTANCE = new AdnRecorder();
    private final ConcurrentHashMap<String, Runnable> running = new ConcurrentHashMap<>();

    private AdnRecorder() {
    }

    public void put(String adnClasspath, Runnable task) {
        if (adnClasspath != null) {
            running.put(adnClasspath, task);
        }
    }

    public Runnable remove(String adnClasspath) {
        return adnClasspath == null ? null : running.remove(adnClasspath);
    }

    public boolean isRunning(String adnClasspath) {
        return adnClasspath != null && running.containsKey(adnClasspath);
    }
}
