package com.renvozo.net.download.core;

import java.io.File;

/**
 * File helpers for partially downloaded files.
 */
public final class RangeFileUtil {
    private RangeFileUtil() {
    }

    /**
     * @return the length in bytes, 0 when the file does not exist
     */
    public static long getFileLength(String path) {
        return new File(path).length();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
