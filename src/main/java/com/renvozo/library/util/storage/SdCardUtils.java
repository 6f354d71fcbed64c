package com.renvozo.library.util.storage;

import android.os.Environment;

public class SdCardUtils {

    public static boolean canWrite() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
