/*
 * Describes cached video file information: file count, CNID ranges for a URL, the current level,
 * reported file sizes and CNID-to-MD5 mappings.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.speed;

/**
 * 缓存信息
 */
public interface FileCache {
    /**
     * 缓存文件数量
     */
    int getCacheCount();

    /**
     * CNID起始-结束
     */
    int[] getRanges(String url);

    /**
     * 现在分配的等级
     */
    int getStatus();

    /**
     * 上报文件大小
     */
    void recordSize(int cnid, long fileSize);

    /**
     * 建立映射
     */
    void putMapping(String cnid, String md5);

    /**
     * A plain group of file count, total bytes and last-modified value, with package-level fields
     * and no methods.
     */
    class FileStats {
        //缓存文件数量
        int count;
        //缓存文件大小
        long totalBytes;
        long lastModified;
    }
}
