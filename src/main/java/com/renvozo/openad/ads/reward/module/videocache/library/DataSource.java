/*
 * Contract for a byte source that is opened, then read into buffer slices, and queried for length,
 * available bytes and cache state.
 */
package com.renvozo.openad.ads.reward.module.videocache.library;

import java.io.IOException;

public interface DataSource {

    void open() throws IOException;

    void read(byte[] buffer, int offset, int length) throws PreloadException, IOException;

    int getLength();

    int getAvailable();

    boolean isCached();
}
