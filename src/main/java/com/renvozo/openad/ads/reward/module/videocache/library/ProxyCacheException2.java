/*
 * A BaseProxyException subtype with no behavior of its own; its three constructors pass a message,
 * a cause, or both straight to the superclass.
 */
package com.renvozo.openad.ads.reward.module.videocache.library;

public class ProxyCacheException2 extends BaseProxyException {

    private static final long serialVersionUID = -8764682980721606334L;

    public ProxyCacheException2(String message) {
        super(message);
    }

    public ProxyCacheException2(String message, Throwable cause) {
        super(message, cause);
    }

    public ProxyCacheException2(Throwable cause) {
        super(cause);
    }
}
