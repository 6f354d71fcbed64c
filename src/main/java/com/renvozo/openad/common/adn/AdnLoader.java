package com.renvozo.openad.common.adn;

import com.renvozo.openad.common.record.AdnRecorder;

/**
 * Starts one network's load of a schedule and records it as running under the adapter's class.
 */
public final class AdnLoader {
    public static final AdnLoader INSTANCE = new AdnLoader();

    private AdnLoader() {
    }

    public void load(String adnClasspath, Runnable task) {
        if (task == null) {
            return;
        }
        AdnRecorder.INSTANCE.put(adnClasspath, task);
        task.run();
    }
}
