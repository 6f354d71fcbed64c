/*
 * Checks external storage: whether it is mounted, how many kilobytes are free and whether both
 * allow a download, plus small file-name and path helpers. isStorageAvailable combines
 * getAvailableStorageKb with a writable-mount check.
 */
package com.renvozo.scheme.util;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public class StorageUtils {

    /**
     * Returns the text after the last dot: a.tar.gz gives gz and name. gives an empty string.
     * .hidden or a name without a dot gives null, because the index must be above 0.
     */
    public static String getFileExtension(String filename) {
        if (filename != null && !"".equals(filename)) {
            int index = filename.lastIndexOf(".");
            if (index > 0 && index + 1 <= filename.length()) {
                return filename.substring(index + 1, filename.length());
            }
        }
        return null;
    }

    public static boolean fileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (!isExternalStorageMounted()) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    /**
     * 返回SD卡是否安装
     *
     * @return true表示SD卡安装，false表示SD卡未安装
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // Read-only mounts count here, unlike isStorageAvailable, which requires writable
        // MEDIA_MOUNTED.
        return state.equals(Environment.MEDIA_MOUNTED)
               || state.equals(Environment.MEDIA_MOUNTED_READ_ONLY);
    }

    /**
     * 获取存储状况
     *
     * @return 可用空间不少于 10M 且外存已挂载时返回true
     */
    public static boolean isStorageAvailable() {
        long storageSize = getAvailableStorageKb();
        // 可用空间下限 10M
        if (storageSize < 10 * 1024 /* kb */) {
            // The -1 returned for unavailable storage also falls below the limit and ends here.
            return false;
        }

        // 存储下限成立的情况下
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 获取外存可用容量，单位 kb
     *
     * @return 可用容量的 kb 大小，外存不可用时返回 -1
     */
    @SuppressWarnings("deprecation")
    public static long getAvailableStorageKb() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_CHECKING.equals(state)) {
            return -1;
        } else if (Environment.MEDIA_MOUNTED.equals(state)) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdCardDir.getPath());
            long blockSize = sf.getBlockSize();
            long availCount = sf.getAvailableBlocks();
            // Both counts are held as long before multiplying, so 4096-byte blocks times 5000 free
            // blocks gives 20,480,000 bytes, or 20000 KB, without int overflow.
            long availableStorageSize = availCount * blockSize / 1024;
            return availableStorageSize;
        }
        return -1;
    }

}
