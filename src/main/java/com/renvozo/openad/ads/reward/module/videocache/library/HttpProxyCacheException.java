/*
 * BaseProxyException subtype that CacheSubException extends; its constructors forward message and
 * cause unchanged, and the fixed serialVersionUID keeps serialized forms compatible.
 */
package com.renvozo.openad.ads.reward.module.videocache.library;

public class HttpProxyCacheException extends BaseProxyException {
  private static final long serialVersionUID = 2296112116035367232L;

  public HttpProxyCacheException(String detailMessage) {
    super(detailMessage);
  }

  public HttpProxyCacheException(String detailMessage, Throwable throwable) {
    super(detailMessage, throwable);
  }

  public HttpProxyCacheException(Throwable throwable) {
    super(throwable);
  }
}
