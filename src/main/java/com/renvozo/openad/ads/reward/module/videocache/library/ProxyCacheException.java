/*
 * Reports proxy cache failures; only the message-only constructor prefixes its text, the others
 * pass their arguments to the base class unchanged.
 */
package com.renvozo.openad.ads.reward.module.videocache.library;

public class ProxyCacheException extends BaseProxyException {

    public ProxyCacheException(String message) {
        super("Not found bitrate file: " + message);
    }

    public ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProxyCacheException(Throwable cause) {
        super(cause);
    }
}
