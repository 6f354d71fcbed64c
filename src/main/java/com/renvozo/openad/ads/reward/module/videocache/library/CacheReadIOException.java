/*
 * IOException subtype built only from a message; it adds no state.
 */
package com.renvozo.openad.ads.reward.module.videocache.library;

import java.io.IOException;

public class CacheReadIOException extends IOException {
  public CacheReadIOException(String message) {
    super(message);
  }
}
