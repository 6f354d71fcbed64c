/*
 * Checked IOException that also carries the URL it was raised for, read back through getUrl.
 */
package com.renvozo.openad.ads.reward.module.videocache.library;

import java.io.IOException;

public class CacheIOException extends IOException {
  private String url;
  public CacheIOException(String message,String url) {
    super(message);
    this.url = url;
  }

  public String getUrl() {
    return url;
  }
}
