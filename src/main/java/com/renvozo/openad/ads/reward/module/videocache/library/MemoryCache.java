/*
 * A Cache kept wholly in a byte array that grows by copying on each append. Reads copy from the
 * array into the start of the caller's buffer. The completed flag only records that complete was
 * called, and close has nothing to release.
 */
package com.renvozo.openad.ads.reward.module.videocache.library;

import com.renvozo.openad.ads.reward.module.videocache.library.file.SliceDownloader;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

public class MemoryCache implements Cache {

    /**
     * Each append swaps in a new, fully filled array instead of writing into this one, so a
     * published array is never modified afterwards.
     */
    private volatile byte[] data;
    private volatile boolean completed;

    public MemoryCache() {
        this(new byte[0]);
    }

    public MemoryCache(byte[] data) {
        this.data = Checks.checkNotNull(data);
    }

    @Override
    public int read(byte[] buffer, long offset, int length) {
        // An offset at or past the current end yields -1 instead of data.
        if (offset >= data.length) {
            return -1;
        }
        if (offset > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Too long offset for memory cache " + offset);
        }

        // offset 是缓存数据中的位置，读到 buffer 开头
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        input.skip(offset);
        // This can return fewer than length bytes near the end. For example, with 10 bytes cached,
        // offset 8 and length 5, the call returns 2.
        return input.read(buffer, 0, length);
    }

    @Override
    public int length() {
        return data.length;
    }

    @Override
    public boolean append(byte[] buffer, int length) {
        Checks.checkNotNull(data);
        Checks.checkArgument(length >= 0 && length <= buffer.length);
        // The new array is the old length plus length, so each append costs time in proportion to
        // everything cached so far.
        byte[] newData = Arrays.copyOf(data, data.length + length);
        System.arraycopy(buffer, 0, newData, data.length, length);
        data = newData;
        return true;
    }

    @Override
    public boolean appendFromSource(SliceDownloader sliceDownloader, int end, byte[] buffer, int length) {
        // The downloader and position argument are not used; the bytes always go at the end.
        return this.append(buffer, length);
    }

    @Override
    public void complete() {
        completed = true;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public void close() {
    }
}
