package com.renvozo.openad.ads.reward.module.videocache.library;

import com.renvozo.openad.ads.reward.module.videocache.library.file.SliceDownloader;

/**
 * read2 and append work on buffer from index 0. read2 returns -1 past the end, as in MemoryCache.
 */
public interface Cache {
    int read2(byte[] buffer, long offset, int length) throws BaseProxyException;

    int length2() throws BaseProxyException;

    boolean appendFromSource(SliceDownloader sliceDownloader, int start, byte[] buffer, int length) throws BaseProxyException;

    boolean append(byte[] buffer, int length);

    void close() throws BaseProxyException;

    void complete2() throws BaseProxyException;

    boolean isCompleted();
}
