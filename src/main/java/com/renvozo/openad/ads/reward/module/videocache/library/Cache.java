package com.renvozo.openad.ads.reward.module.videocache.library;

import com.renvozo.openad.ads.reward.module.videocache.library.file.SliceDownloader;

/**
 * read and append work on buffer from index 0. read returns -1 past the end, as in MemoryCache.
 */
public interface Cache {
    int read(byte[] buffer, long offset, int length) throws BaseProxyException;

    int length() throws BaseProxyException;

    boolean appendFromSource(SliceDownloader sliceDownloader, int start, byte[] buffer, int length) throws BaseProxyException;

    boolean append(byte[] buffer, int length);

    void close() throws BaseProxyException;

    void complete() throws BaseProxyException;

    boolean isCompleted();
}
