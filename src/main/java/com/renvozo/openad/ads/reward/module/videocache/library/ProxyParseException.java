/*
 * HttpProxyCacheException subtype for parse failures. Its constructors forward a message, a cause,
 * or both to the parent.
 */
package com.renvozo.openad.ads.reward.module.videocache.library;

public class ProxyParseException extends HttpProxyCacheException {

    private static final long serialVersionUID = -3733307563115619302L;

    public ProxyParseException(String detailMessage) {
        super(detailMessage);
    }

    public ProxyParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProxyParseException(Throwable cause) {
        super(cause);
    }
}
