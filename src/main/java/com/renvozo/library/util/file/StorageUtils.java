package com.renvozo.library.util.file;

import android.os.Environment;

import java.io.File;

/**
 * The shared (external) storage.
 */
public class StorageUtils {

    public static boolean hasSdCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean canWriteSdCard() {
        File dir = Environment.getExternalStorageDirectory();
        return hasSdCard() && dir != null && (dir.canWrite() || dir.mkdirs());
    }
}
