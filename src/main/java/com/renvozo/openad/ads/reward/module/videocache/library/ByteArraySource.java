/*
 * Serves a fixed in-memory byte array through the ByteSource contract, so that buffered data can
 * be read like any other positioned source.
 */
package com.renvozo.openad.ads.reward.module.videocache.library;

import java.io.ByteArrayInputStream;

public class ByteArraySource implements ByteSource {

    private final byte[] data;
    private ByteArrayInputStream stream;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    @Override
    public int read(int codeOffset, byte[] buffer, int expectedLength) {
        return stream.read(buffer, 0, expectedLength);
    }

    @Override
    public int length() {
        return data.length;
    }

    @Override
    public void seek(int pos, int limitedLen) {
        // Each seek builds a fresh stream over the whole array and skips to pos. limitedLen is not
        // used.
        stream = new ByteArrayInputStream(data);
        stream.skip(pos);
    }

    @Override
    public void close() {
    }
}
