package com.renvozo.openad.ads.reward.module.videocache.library.network;

/**
 * A response a connection keeps (BaseConnection.getCachedObject), read for a redirect's Location.
 */
public interface NetworkResponse {

    String getHeader(String name);
}
