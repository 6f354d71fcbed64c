/*
 * IOException subtype adding no fields; its four constructors forward nothing, a message, a cause,
 * or both to IOException.
 */
package com.renvozo.openad.ads.reward.module.videocache.library;

import java.io.IOException;

public class CacheWriteIOException extends IOException {
  public CacheWriteIOException() {
    super();
  }

  public CacheWriteIOException(String message) {
    super(message);
  }

  public CacheWriteIOException(String message, Throwable cause) {
    super(message, cause);
  }

  public CacheWriteIOException(Throwable cause) {
    super(cause);
  }
}
