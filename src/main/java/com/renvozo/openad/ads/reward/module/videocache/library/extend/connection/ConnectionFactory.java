package com.renvozo.openad.ads.reward.module.videocache.library.extend.connection;

/**
 * Makes the connections that the video cache downloads through.
 */
public interface ConnectionFactory {
    BaseConnection create();

    BaseConnection createConnection();

    boolean isNetworkAvailable();

    /** Whether a finished connection may be kept for the next range of the same source. */
    default boolean isReusable() {
        return false;
    }
}
