package com.renvozo.library.util.file;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
