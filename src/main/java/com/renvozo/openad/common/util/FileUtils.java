/*
 * Wraps java.io.File operations for deleting, renaming, sizing, creating and emptying paths, plus
 * reading a Reader fully and closing streams quietly, as static helpers on a class that cannot be
 * instantiated. Most methods turn a null, empty or nonexistent path into a false, zero or empty
 * result instead of throwing; cleanDirectory and readToString instead propagate IOException.
 * Path-based methods build a File and delegate to the File-based ones. deleteChildren reuses the
 * recursive deleteFile. Verbose logging is gated by a flag read once when the class loads.
 */
package com.renvozo.openad.common.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;

/**
 * 文件相关工具类
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    private FileUtils() {

    }

    /**
     * 7-bit ASCII, a.k.a. ISO646-US, a.k.a. the Basic Latin block of the Unicode
     * character set
     */
    public static final Charset US_ASCII = Charset.forName("US-ASCII");

    /**
     * 8 bit Unicode Transformation Format
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Copied from LogUtils.isEnabled during class initialisation, so changing that flag afterwards
     * does not affect logging in this class.
     */
    private static final boolean isLogEnabled = LogUtils.isEnabled;

    public static boolean isExternalStorageMounted() {
        // Only the exact MEDIA_MOUNTED state counts, so a read-only mount reports false; an
        // exception is logged and also reported as false.
        try {
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            if (isLogEnabled) LogUtils.d(TAG, "sdcardAvailable Environment.getExternalStorageState() error");
            LogUtils.printStackTrace(e);
        }
        return false;
    }


    public static String getExternalStoragePath() {
        // Performs no mount check; isExternalStorageMounted is the separate test for that.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean deleteFilePath(String filePath) {
        // A null or empty path returns false; otherwise the result is whatever deleteFile returns
        // for that path.
        boolean isSuccess = false;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            return deleteFile(file);
        }
        return isSuccess;
    }

    public static boolean deleteFile(File file) {
        // Deletes a regular file, or a whole directory tree depth-first, and returns whether the
        // given entry itself was removed; a null or missing file returns false.
        if (!fileExists(file)) {
            if (isLogEnabled) {
                LogUtils.i(TAG, "deleteFile[MAKEUP-4943 !isFileExists(file) file = " + file);
            }
            return false;
        } else {
            if (isLogEnabled) {
                LogUtils.i(TAG, "deleteFile[MAKEUP-4943 file = " + file);
            }
        }
        if (file.isFile()) {
            if (isLogEnabled) {
                LogUtils.i(TAG, "deleteFile[MAKEUP-4943 file.isFile() file = " + file);
            }
            return file.delete();
        } else if (file.isDirectory()) {
            if (isLogEnabled) {
                LogUtils.i(TAG, "deleteFile[MAKEUP-4943 file.isDirectory() file = " + file);
            }
            // File.delete fails on a non-empty directory, so the children are removed first. Their
            // individual results are ignored, and only the final delete of this directory decides
            // the return value, which is false if any child was left behind.
            File[] childFiles = file.listFiles();
            if (CollectionUtils.isEmpty(childFiles)) {
                if (isLogEnabled) {
                    LogUtils.i(TAG, "deleteFile[MAKEUP-4943 (CollectionUtils.isEmpty(childFiles) file = " + file);
                }
                return file.delete();
            } else {
                if (isLogEnabled) {
                    LogUtils.i(TAG, "deleteFile[MAKEUP-4943 childFiles = " + childFiles.length);
                }
                for (File childFile : childFiles) {
                    deleteFile(childFile);
                }
                boolean ok = file.delete();
                if (isLogEnabled) {
                    LogUtils.i(TAG, "deleteFile[MAKEUP-4943 return ok = " + ok + " file = " + file);
                }
                return ok;
            }
        }
        // Reached only when the entry exists but is neither a regular file nor a directory at the
        // time of the checks.
        if (isLogEnabled) {
            LogUtils.i(TAG, "deleteFile[MAKEUP-4943 return false file = " + file);
        }
        return false;
    }

    public static String md5Hex(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        } else {
            return EncryptUtils.md5String(data);
        }
    }

    public static boolean renameFile(Context context, String srcFilePath, String destFilePath, boolean isSrcFileNeedDelete) {
        if (isLogEnabled) {
            LogUtils.i(TAG, "renameFile srcFilePath = " + srcFilePath + " destFilePath = " + destFilePath + " deleteSrc = " + isSrcFileNeedDelete);
        }
        // Both paths must be non-empty and the source must exist; the result is then
        // File.renameTo's. That call is platform-dependent and can fail, for instance across
        // filesystems, so callers must handle false.
        boolean isOk = false;
        if (TextUtils.isEmpty(srcFilePath) || TextUtils.isEmpty(destFilePath)) {
            return isOk;
        }
        File srcFile = new File(srcFilePath);
        if (!srcFile.exists()) {
            if (isLogEnabled) {
                LogUtils.i(TAG, "renameFile srcFilePath = " + srcFilePath + " srcFile.exists = " + false);
            }
            return isOk;
        }
        File destFile = new File(destFilePath);
        if (isLogEnabled) {
            LogUtils.i(TAG, "[renameFile 0] srcFilePath = " + srcFile.getAbsolutePath() + " isDirectory =  " + srcFile.isDirectory() + " exists = " + srcFile.exists());
            LogUtils.i(TAG, "[renameFile 0] destFilePath = " + destFile.getAbsolutePath() + " isDirectory =  " + destFile.isDirectory() + " exists = " + destFile.exists());
        }
        isOk = srcFile.renameTo(destFile);
        if (isLogEnabled) {
            LogUtils.i(TAG, " renameFile srcFilePath = " + srcFilePath + " destFilePath = " + destFilePath + " renameTo result = " + isOk);
        }
        return isOk;
    }

    public static boolean isFilePathExists(String filePath) {
        // A null or empty path counts as not existing.
        boolean exists = false;
        if (!TextUtils.isEmpty(filePath)) {
            File destFile = new File(filePath);
            exists = fileExists(destFile);
        }
        return exists;
    }

    public static boolean fileExists(File fileObj) {
        // Null-safe existence check shared by the other methods here.
        return fileObj != null && fileObj.exists();
    }

    /**
     * Gets the file size in bytes
     *
     * @param file File
     * @return long size of file, 0 if it does not exist
     */
    public static long getFileSize(File file) {
        if (fileExists(file)) {
            return file.length();
        }
        return 0L;
    }

    public static long getDirSize(File dir) {
        // Sums the lengths of the immediate children only, so a subdirectory adds its own
        // File.length() rather than its contents. A missing, unreadable or empty directory gives
        // 0, and so does a regular file, because listFiles returns null for it.
        long dirSize = 0;
        if (fileExists(dir) && dir.canRead()) {
            File[] childFiles = dir.listFiles();
            if (CollectionUtils.isEmpty(childFiles)) {
                return dirSize;
            }
            for (File childFile : childFiles) {
                dirSize += getFileSize(childFile);
            }
        }
        return dirSize;
    }

    public static boolean deleteChildren(File file) {
        // Each child is deleted recursively through deleteFile, and the returned value is the
        // result for the last child processed. A missing, non-writable or childless directory
        // gives false.
        boolean isSuccess = false;
        if (fileExists(file) && file.canWrite()) {
            File[] childFiles = file.listFiles();
            if (CollectionUtils.isEmpty(childFiles)) {
                return isSuccess;
            }
            for (File childFile : childFiles) {
                isSuccess = deleteFile(childFile);
            }
        }
        return isSuccess;
    }

    public static void ensureDir(String dirPath) {
        // A null or empty path is logged and ignored.
        if (TextUtils.isEmpty(dirPath)) {
            if (isLogEnabled) {
                LogUtils.i(TAG, "ensureDir dirPath is null");
            }
            return;
        }
        File file = new File(dirPath);
        if (isLogEnabled) {
            LogUtils.i(TAG, "ensureDir dirPath = " + dirPath + " isDirectory=" + file.isDirectory());
        }
        // An existing path of any kind, including a regular file, ends the method without creating
        // anything.
        if (fileExists(file)) {
            return;
        }
        // mkdirs also creates missing parent directories; its result is only logged, so callers
        // must check existence themselves if they need to know.
        boolean isSuccess = file.mkdirs();
        if (isLogEnabled) {
            LogUtils.i(TAG, "ensureDir->mkdirs success:" + isSuccess);
        }
    }

    /**
     * 删除文件夹里面的所有文件
     *
     * @param directory 要删除文件夹的所在目录
     * @throws IOException 文件操作异常
     */
    public static void cleanDirectory(File directory) throws IOException {
        File[] files = directory.listFiles();
        // listFiles returns null for a non-directory or on an I/O error, and that case becomes an
        // IOException.
        if (files == null) {
            throw new IOException("not a readable directory: " + directory);
        }
        for (File file : files) {
            // Subdirectories are emptied before their own delete, because delete only removes
            // empty directories. The first failed delete throws and leaves later entries in place,
            // and the directory passed in is itself never deleted.
            if (file.isDirectory()) {
                cleanDirectory(file);
            }
            if (!file.delete()) {
                throw new IOException("failed to delete file: " + file);
            }
        }
    }

    /**
     * Reads the whole contents of a reader into a String.
     * The reader is always closed.
     *
     * @param reader the reader to read from, not null, closed
     * @return the contents read, not null
     * @throws IOException in case of an I/O error
     */
    public static String readToString(Reader reader) throws IOException {
        try {
            StringWriter sw = new StringWriter();
            char[] buffer = new char[1024];
            for (; ; ) {
                // Reads 1024-char chunks until read returns -1 and appends exactly n chars each
                // time, so short reads are kept intact; the finally block closes the reader even
                // when read throws.
                int n = reader.read(buffer);
                if (n == -1) {
                    break;
                }
                sw.write(buffer, 0, n);
            }
            return sw.toString();
        } finally {
            reader.close();
        }
    }

    /**
     * Closes a <code>Closeable</code> unconditionally.
     * <p>
     * Equivalent to {@link Closeable#close()}, except checked exceptions will be ignored.
     * This is typically used in finally blocks.
     * <p>
     * Example code:
     * <pre>
     *   Closeable closeable = null;
     *   try {
     *       closeable = new FileReader("foo.txt");
     *       // process closeable
     *       closeable.close();
     *   } catch (Exception e) {
     *       // error handling
     *   } finally {
     *       FileUtils.closeQuietly(closeable);
     *   }
     * </pre>
     *
     * @param closeable the object to close, may be null or already closed
     */
    public static void closeQuietly(Closeable closeable) {
        // A RuntimeException from close is rethrown, while checked exceptions such as IOException
        // are dropped; a null argument does nothing.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

}
