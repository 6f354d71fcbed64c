/*
 * Builds fixed paths under the external storage root when the class loads, and checks storage
 * state before they are used. getAvailableStorageSize returns free space in KB, or -1 when storage
 * isn't mounted or StatFs throws. isStorageAvailable treats any non-negative size as usable, and
 * ensureThumbDir relies on it before creating the hidden thumbnail folder. isWritable creates a
 * directory if needed and reports whether it can be written.
 */
package com.mt.mttt.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {
    /**
     * Resolved once at class load; later changes to the storage root are not picked up.
     */
    public static final String EXTERNAL_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String ROOT_DIR = EXTERNAL_DIR + "/MTTT";
    public static final String THUMB_DIR = ROOT_DIR + "/" + ".thumb/";

    public static void ensureThumbDir() {
        if (!isStorageAvailable()) {
            return;
        }
        final File root = new File(StorageUtils.THUMB_DIR);
        if (!root.exists()) {
            root.mkdirs();
        }
    }

    private static boolean isStorageAvailable() {
        //外部存储已挂载且可读取时返回true
        long size = getAvailableStorageSize();
        // Zero KB free still counts as available; only the -1 failure value returns false.
        return size >= 0;
    }
    /**
     * 获取手机外部可用空间大小 单位是KB
     */
    public static long getAvailableStorageSize() {
        long availableSpare = -1l;
        try{
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long totalBlocks = stat.getBlockCount();
                long availableBlocks = stat.getAvailableBlocks();

                // Example: 1,000,000 free blocks of 4096 bytes is 4,096,000,000 bytes, which is
                // logged and then divided down to 4,000,000 KB. Both operands are long, so the
                // product doesn't overflow an int.
                availableSpare = availableBlocks * blockSize;
                Logger.logMessage("block大小:"+blockSize+",block数目:"+totalBlocks+",总大小:"+blockSize*totalBlocks/1024+"KB");
                Logger.logMessage("可用的block数目：:"+availableBlocks+",剩余空间:"+availableBlocks*blockSize/1024+"KB");
                availableSpare = availableSpare / 1024;
            }
        }catch(Exception e){
            Logger.logException(e);
        }
        return availableSpare;
    }

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** True when the folder exists or can be made, and files can be written in it. */
    public static boolean isWritable(String path) {
        if (path == null || !isSdCardAvailable()) {
            return false;
        }
        java.io.File dir = new java.io.File(path);
        // A path that already exists as a plain file fails both isDirectory and mkdirs, so the
        // result is false.
        return (dir.isDirectory() || dir.mkdirs()) && dir.canWrite();
    }
}
