/*
 * Size rule for cache files. It rejects a zero or negative limit when constructed, and otherwise
 * decides from the source length whether a file fits.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.file;

import java.io.File;

public class FileSizeLimiter extends FileUtil {

    private final long maxSize;

    public FileSizeLimiter(long maxSize) {
        super();
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxSize = maxSize;
    }

    @Override
    protected boolean hasRoomFor(File file, long sourceLength, int appendSize) {
        final File directory = file.getParentFile();
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            return sourceLength <= maxSize; // 可以写入
        }
        // With a parent directory, a refusal needs the length to exceed both maxSize and maxSize
        // plus the smaller of usable space and maxSize. For example, with maxSize 100 and 30 bytes
        // usable, lengths up to 130 are allowed.
        return !(sourceLength > maxSize &&
                sourceLength > maxSize + Math.min(directory.getUsableSpace(), maxSize)); // 可以写入
    }

}
