/*
 * Builds collision-free file names: resolveUniqueName probes the file system and, while the
 * candidate exists, asks appendSuffix for a new name. appendSuffix splits the name around its last
 * dot using getNameWithoutExtension and getExtension. All methods are static and keep no state.
 */
package com.renvozo.net;

import java.io.File;

public class FileUtils {

    /**
     * 获取指定文件在文件系统里唯一的文件名
     * @param path 文件所在目录路径
     * @param name 文件名,不包含路径
     * @return 如果已存在,返回唯一的文件名
     */
    public static String resolveUniqueName(String path, String name) {
        // The directory and name are joined by plain concatenation, so path must already end with
        // a separator.
        File file = new File(path + name);
        String destFileName = name;
        int index = 1;
        while (file.exists()) {
            // The suffix is always added to the original name, not to the previous candidate: if
            // a.txt and a_1.txt exist, the loop tries a_1.txt, then a_2.txt, and returns a_2.txt.
            destFileName = appendSuffix(name, "_" + index);
            file = new File(path + destFileName);
            index++;
        }

        return destFileName;
    }

    /**
     * 给文件名尾添加字符
     * @param name   文件名
     * @param suffix 字符
     * @return 新文件名
     */
    public static String appendSuffix(String name, String suffix) {
        String fileNameWithoutExt = getNameWithoutExtension(name);
        // Null comes back when there is no dot or the only dot leads, so .bashrc becomes .bashrc_1
        // rather than _1.bashrc.
        if (fileNameWithoutExt == null) {
            // 没有扩展名时直接在文件名尾添加
            return name + suffix;
        }
        fileNameWithoutExt += suffix;

        return fileNameWithoutExt + "." + getExtension(name);
    }

    /**
     * Returns the file name without its extension.
     */
    public static String getNameWithoutExtension(String fileName) {
        if (fileName == null || "".equals(fileName)) {
            return null;
        }
        int index = fileName.lastIndexOf(".");

        String fileNameWithoutExt = null;
        // Using index > 0 rather than >= 0 treats a leading dot as part of the name, not as an
        // extension separator.
        if (index > 0) {
            fileNameWithoutExt = fileName.substring(0, index);
        }

        return fileNameWithoutExt;
    }

    /**
     * 得到文件名的扩展名
     * @param fileName 文件名
     * @return 文件名的扩展名
     */
    public static String getExtension(String fileName) {
        if (fileName == null || "".equals(fileName)) {
            return null;
        }
        int index = fileName.lastIndexOf(".");
        if (0 < index && (index + 1) <= fileName.length()) {
            return fileName.substring(index + 1, fileName.length());
        } else {
            return null;
        }
    }
}
