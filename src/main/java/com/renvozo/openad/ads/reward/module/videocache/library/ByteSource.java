/*
 * Contract for a positioned byte source: seek to a position, read into a buffer, query the total
 * length, and close.
 */
package com.renvozo.openad.ads.reward.module.videocache.library;

public interface ByteSource {

    int read(int codeOffset, byte[] buffer, int expectedLength) throws BaseProxyException;

    int length() throws BaseProxyException;

    void seek(int pos, int limitedLen) throws HttpProxyCacheException, CacheStateException;

    void close() throws BaseProxyException;
}
