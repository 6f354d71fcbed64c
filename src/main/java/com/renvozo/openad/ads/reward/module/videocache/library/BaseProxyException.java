/*
 * Checked exception at the root of the proxy cache's error types. Each constructor passes a
 * message, a cause, or both straight to Exception.
 */
package com.renvozo.openad.ads.reward.module.videocache.library;

public class BaseProxyException extends Exception {

    private static final long serialVersionUID = -8763727893636655496L;

    public BaseProxyException(String detailMessage) {
        super(detailMessage);
    }

    public BaseProxyException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseProxyException(Throwable cause) {
        super(cause);
    }
}
