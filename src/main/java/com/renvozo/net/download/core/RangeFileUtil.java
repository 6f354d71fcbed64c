package com.renvozo.net.download.core;

import android.text.TextUtils;

import java.io.File;

public class RangeFileUtil {
    /**
     * 0 when the file is missing.
     */
    public static long getFileLength(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0L;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0L;
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }
}
