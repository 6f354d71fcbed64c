/*
 * Makes sure a runtime jar and a native library are present in the directory
 * EgretConfig.TARGET_PATH, copying each from a given source path only when its target file is
 * absent. isExistSoFile reports whether both fixed names, egret-dex.jar and libegret.so, are
 * listed in that directory. copyRuntimeIfNotExist copies the two files through copyIfNotExist,
 * which relies on close and deleteFile for cleanup. Each target path is built by appending the
 * file name directly to TARGET_PATH, so the files land inside that directory only if it ends with
 * a separator.
 */
package com.renvozo.mtgamemiddlewaresdk.utils;

import com.renvozo.egretgame.config.EgretConfig;
import com.renvozo.egretgame.utils.LogUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class DynamicLoadFileUtil {

    @SuppressWarnings("ConstantConditions")
    public static boolean isExistSoFile() {
        File dstFile = new File(EgretConfig.TARGET_PATH);
        if (dstFile.exists()) {
            File[] files = dstFile.listFiles();
            if (LogUtil.isEnabled) LogUtil.d("isExistSoFile() called：dstFile存在 " + (files == null ? "null" : files.length));
            if (files != null && files.length > 0) {
                List<String> fileNameList = new ArrayList<>();
                for (File child : files) {
                    fileNameList.add(child.getName());
                }
                if (LogUtil.isEnabled) LogUtil.d("isExistSoFile() called" + fileNameList);
                return fileNameList.contains("egret-dex.jar") && fileNameList.contains("libegret.so");
            }
        }
        return false;
    }

    /**
     * Copies the jar first and the library second, each skipped if its target already exists. The
     * two success flags are only logged, so the caller gets TARGET_PATH back whatever happened and
     * has to call isExistSoFile to learn whether both files are now there.
     */
    public static String copyRuntimeIfNotExist(String JAR_PATH, String SO_PATH) {
        String targetPath = EgretConfig.TARGET_PATH;
        if (LogUtil.isEnabled)
            LogUtil.d("copyRuntimeIfNotExist() called with: jarPath = [" + JAR_PATH + "], soPath = [" + SO_PATH + "]");

        boolean copyJarFileSuccess = copyIfNotExist(JAR_PATH, targetPath + "egret-dex.jar");
        if (LogUtil.isEnabled)
            LogUtil.d("copyRuntimeIfNotExist() called with: copyJarFileSuccess = [" + copyJarFileSuccess + "]");

        boolean copySuccess = copyIfNotExist(SO_PATH, targetPath + "libegret.so");
        if (LogUtil.isEnabled)
            LogUtil.d("copyRuntimeIfNotExist() called with: copySuccess = [" + copySuccess + "]");

        return targetPath;
    }

    /**
     * 复制到目标文件
     *
     * @param srcPath 原始文件
     * @param dstPath 目标地址
     */
    @SuppressWarnings("ConstantConditions")
    private static boolean copyIfNotExist(String srcPath, String dstPath) {
        // Returns true when the target already exists (it is not compared with the source) or when
        // the copy finishes. Returns false when the parent directory cannot be created, when the
        // source is missing, or when the copy throws.
        File dstFile = new File(dstPath);
        if (!dstFile.exists()) {
            if (LogUtil.isEnabled) LogUtil.d("copyIfNotExist() called with: 不存在 srcPath = [" + srcPath + "], dstPath = [" + dstPath + "]");
            File parent = dstFile.getParentFile();
            if (LogUtil.isEnabled) LogUtil.d("copyIfNotExist() called with: parent = [" + parent.getAbsolutePath() + "]");
            // Starts as true so that an existing parent goes straight to the copy; only a failed
            // mkdirs stops it here.
            boolean mkSuccess = true;
            if (!parent.exists()) {
                mkSuccess = parent.mkdirs();
            }
            if (mkSuccess) {
                File srcFile = new File(srcPath);
                if (!srcFile.exists()) {
                    if (LogUtil.isEnabled) LogUtil.d("copyIfNotExist() called with: 缓存文件不存在 srcPath = [" + srcPath + "], dstPath = [" + dstPath + "]");
                    return false;
                }
                FileInputStream fileInputStream = null;
                FileOutputStream fileOutputStream = null;
                FileChannel src = null;
                FileChannel dst = null;
                try {
                    fileInputStream = new FileInputStream(srcFile);
                    fileOutputStream = new FileOutputStream(dstFile);

                    src = fileInputStream.getChannel();
                    dst = fileOutputStream.getChannel();
                    // Copies channel to channel in one call, from offset 0 for src.size() bytes.
                    src.transferTo(0, src.size(), dst);

                    return true;
                } catch (Throwable e) {
                    // Removes the partly written target, so a later call finds no file and copies
                    // again instead of treating the partial file as already present.
                    deleteFile(dstPath);
                    LogUtil.printStackTrace(e);
                } finally {
                    // Each stream and channel is closed through its own close call, so an error on
                    // one does not keep the others open.
                    close(fileInputStream);
                    close(src);
                    close(fileOutputStream);
                    close(dst);
                }
            }
            return false;
        }
        if (LogUtil.isEnabled) LogUtil.d("copyIfNotExist() called with: 已存在 srcPath = [" + srcPath + "], dstPath = [" + dstPath + "]");
        return true;
    }

    /**
     * 关闭流
     */
    private static void close(Closeable closeable) {
        // Accepts null and swallows any error, logging it only when logging is on, so the finally
        // block above can pass objects that were never opened.
        if (null != closeable) {
            try {
                closeable.close();
            } catch (Throwable e) {
                if (LogUtil.isEnabled) LogUtil.printStackTrace(e);
            }
        }
    }

    /**
     * 删除文件
     */
    private static void deleteFile(String filePath) {
        try {
            File file = new File(filePath);
            // Only a regular file is deleted; a directory at that path is left alone, and any
            // error is logged rather than thrown.
            if (file.isFile() && file.exists()) {
                file.delete();
                if (LogUtil.isEnabled) LogUtil.d("deleteFile() called with: filePath = [" + filePath + "],filePath = [" + filePath + "]");
            }
        } catch (Throwable e) {
            LogUtil.printStackTrace(e);
        }
    }

}
