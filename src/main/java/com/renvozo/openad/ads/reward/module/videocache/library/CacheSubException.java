/*
 * Extends HttpProxyCacheException, so handlers catching it or BaseProxyException also catch this;
 * the constructors only forward their arguments.
 */
package com.renvozo.openad.ads.reward.module.videocache.library;

public class CacheSubException extends HttpProxyCacheException {
  public CacheSubException(String message) {
    super(message);
  }

  public CacheSubException(String message, Throwable cause) {
    super(message, cause);
  }

  public CacheSubException(Throwable cause) {
    super(cause);
  }
}
