package com.renvozo.net.download.monitor;

import java.net.InetAddress;

/**
 * Receives what the network interceptors measure about each request.
 */
public interface RequestMonitor {
    void reportAddress(String url, InetAddress address, int port);

    void reportError(String url, Exception exception);

    void reportTime(String url, float millis);
}
