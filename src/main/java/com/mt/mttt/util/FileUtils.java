package com.mt.mttt.util;

import java.io.File;

/**
 * The file helpers under the name most callers use; the names that differ from FileUtil's hand on
 * to it.
 */
public class FileUtils extends FileUtil {

    public static boolean isFileExist(String path) {
        return path != null && fileExists(path);
    }

    public static boolean isExistingFile(String path) {
        return isFileExist(path);
    }

    public static boolean exists(String path) {
        return isFileExist(path);
    }

    public static boolean isValidFile(String path) {
        return getExistingFile(path) != null && new File(path).isFile();
    }

    public static void mkdirs(String path) {
        createDirectory(path);
    }

    public static File toExistingFile(String path) {
        return getExistingFile(path);
    }
}
