/*
 * Proxy exception used to stop a preload. PreloadSink raises it when the request is cancelled or
 * reaches its size or time limit.
 */
package com.renvozo.openad.ads.reward.module.videocache.library;

public class PreloadException extends BaseProxyException {

    public PreloadException(String detailMessage) {
        super(detailMessage);
    }

    public PreloadException(String message, Throwable cause) {
        super(message, cause);
    }

    public PreloadException(Throwable cause) {
        super(cause);
    }

}
