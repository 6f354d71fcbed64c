/*
 * Static file helpers for the video cache: deleting by rename-then-delete, and moving a file. A
 * move tries a plain rename first and falls back to copying the contents over file channels,
 * checking that the copy is complete.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.file;

import com.renvozo.openad.common.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileUtils {

    private static final long CHUNK_SIZE = 30 * 1024 * 1024;

    /**
     * Returns false for a null or missing file. Otherwise the result comes from deleting the
     * renamed path, which is the original path with the current time appended. If the rename
     * fails, that path does not exist, so the result is false.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File toBeDeleted = new File(file.getAbsolutePath() + System.currentTimeMillis());// 先重命名，再删除
        file.renameTo(toBeDeleted);
        return toBeDeleted.delete();
    }

    /**
     * Returns false for a null argument, a missing or directory source, or a directory target. A
     * failed rename falls back to copyFileContents, and any IOException from the copy, including a
     * length mismatch, is logged and turned into false.
     */
    public static boolean moveFile(File source, File target) {
        boolean result = false;
        if (source != null && target != null) {
            if (!source.exists() || source.isDirectory() || target.isDirectory()) {
                return result;
            }
            boolean renameSuccess = source.renameTo(target);
            if (renameSuccess) {
                result = true;
            } else {
                try {
                    result = copyFileContents(source, target);
                } catch (IOException e) {
                    if (LogUtils.isEnabled) {
                        LogUtils.e("[videocache] copyToFile failed ", e);
                    }
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * 从源文件复制内容到目标文件，并校验长度
     */
    private static boolean copyFileContents(File source, File target) throws IOException {
        FileInputStream input = new FileInputStream(source);
        FileChannel inputChannel = input.getChannel();
        FileOutputStream output = new FileOutputStream(target);
        FileChannel outputChannel = output.getChannel();

        long leftSize = inputChannel.size();
        long position = 0;
        // Copies in pieces of at most CHUNK_SIZE (30 MB). A 70 MB file goes across as 30, 30 and
        // 10 MB. A transfer of 0 bytes ends the loop early, and the length check below then
        // catches the shortfall.
        while (position < leftSize) {
            long batchSize = leftSize - position > CHUNK_SIZE ? CHUNK_SIZE : (leftSize - position);
            long transferSize = outputChannel.transferFrom(inputChannel, position, batchSize);
            if (transferSize == 0) {
                break;
            }
            position += transferSize;
        }
        output.flush();
        output.close();
        input.close();

        long srcLen = source.length();
        long dstLen = target.length();
        if (srcLen != dstLen) {
            throw new IOException("Failed to copy full contents from '" + source +
                    "' to '" + target + "' Expected length: " + srcLen + " Actual: " + dstLen);
        }
        return true;
    }
}
