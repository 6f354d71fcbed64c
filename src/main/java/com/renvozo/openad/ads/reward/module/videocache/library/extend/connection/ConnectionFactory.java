package com.renvozo.openad.ads.reward.module.videocache.library.extend.connection;

/**
 * Makes the connections that the video cache downloads through.
 */
public interface ConnectionFactory {
    BaseConnection create();

    BaseConnection createConnection();

    boolean isNetworkAvailable();

    /** Whether a source may go to the network now (a slice's download gives up when not). */
    default boolean isReusable() {
        return isNetworkAvailable();
    }
}
