/*
 * BaseProxyException subtype with no state of its own; its three constructors pass a message, a
 * cause, or both straight to the superclass.
 */
package com.renvozo.openad.ads.reward.module.videocache.library;

public class CacheStateException extends BaseProxyException {
  private static final long serialVersionUID = -2663485337455800302L;

  public CacheStateException(String detailMessage) {
    super(detailMessage);
  }

  public CacheStateException(String detailMessage, Throwable throwable) {
    super(detailMessage, throwable);
  }

  public CacheStateException(Throwable throwable) {
    super(throwable);
  }
}
