/*
 * Hands out a single shared dispatch config and file cache, creating a DefaultDispatchConfig and a
 * SpeedDispatcher on first request.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.speed;

public class DispatcherProvider {
    private static volatile DispatchConfig dispatchConfig = null;
    private static volatile FileCache fileStats = null;

    public static DispatchConfig getDispatchConfig() {
        if (dispatchConfig == null) {
            synchronized (DispatcherProvider.class) {
                // The volatile field plus this second null check under the class lock let
                // concurrent first callers create only one instance.
                if (dispatchConfig == null) {
                    dispatchConfig = new DefaultDispatchConfig();
                }
            }
        }
        return dispatchConfig;
    }

    public static FileCache getFileStats() {
        if (fileStats == null) {
            synchronized (DispatcherProvider.class) {
                if (fileStats == null) {
                    // Shares the class lock with getDispatchConfig, so first calls to either
                    // getter wait for each other.
                    fileStats = new SpeedDispatcher();
                }
            }
        }
        return fileStats;
    }
}
