/*
 * Static file and process helpers: run a command and collect its output lines, write and read
 * whole files as text, test whether a path holds any non-empty file, create directories, zip a
 * file or tree, and delete trees or the oldest entry of a folder. Every stream goes through close,
 * which ignores null and swallows close errors, so finally blocks need no extra checks. Most
 * failures are logged and returned as null or false rather than thrown.
 */
package com.renvozo.library.revival.base.util;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/***
 * 文件相关工具类.
 
 */
public class FileUtils {

    private static final int BUFFER_SIZE = 1024;
    private static final int ZIP_BUFFER_SIZE = 5 * 1024;

    /**
     * 执行Shell指令.
     *
     * @param commands 指令及参数
     * @return 执行结果, 启动失败时返回null
     */
    public static List<String> runShell(String... commands) {
        ArrayList<String> arrayList = new ArrayList<String>();

        Process process;
        BufferedReader bufferedReader = null;

        try {
            LogUtils2.debug("exce shell");
            // Only a failure to start returns null; once started, a read error just ends
            // collection and the lines gathered so far are returned.
            process = Runtime.getRuntime().exec(commands);
        } catch (Exception e) {
            LogUtils2.error("exce shell failed!");
            return null;
        }

        try {
            // Only standard output is read, one list entry per line, until end of stream.
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }

                LogUtils2.debug("\u2013> Line received: " + line);
                arrayList.add(line);
            }
        } catch (Exception ignore) {

        } finally {
            close(bufferedReader);
            process.destroy();
        }

        LogUtils2.debug("\u2013> Full response was: " + arrayList);

        return arrayList;
    }

    public static void close(final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {

        }
    }

    public static boolean writeFile(String path, String content) {
        FileOutputStream writer = null;
        try {
            writer = new FileOutputStream(path);
            // Overwrites any existing file, since no append mode is used, and encodes with the
            // platform default charset.
            writer.write(content.getBytes());
            return true;
        } catch (Exception e) {
            LogUtils2.warn("writeFile", e);
        } finally {
            close(writer);
        }
        return false;
    }

    public static String readFile(String path) {
        return readFile(path, BUFFER_SIZE);
    }

    /**
     * Returns null if the file does not exist or reading fails; bufferSizeInBytes only sets the
     * initial capacity of the in-memory collector, and bytes are decoded with the platform default
     * charset.
     */
    public static String readFile(String path, int bufferSizeInBytes) {
        String strFile = null;
        FileInputStream fis = null;
        ByteArrayOutputStream baos = null;
        byte[] byteBuffer;
        int length;
        File file = new File(path);

        if (!file.exists()) {
            return null;
        }
        try {
            fis = new FileInputStream(file);
            byteBuffer = new byte[BUFFER_SIZE];
            baos = new ByteArrayOutputStream(bufferSizeInBytes);

            while ((length = fis.read(byteBuffer)) > 0) {
                baos.write(byteBuffer, 0, length);
            }
            strFile = new String(baos.toByteArray());
            LogUtils2.debug("readFile:" + strFile);
        } catch (Exception e) {
            LogUtils2.warn("readFile", e);
        } finally {

            close(baos);
            close(fis);
        }

        return strFile;
    }

    public static boolean hasContent(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        // A regular file counts when its length is above zero; a directory is searched through
        // hasContentInFiles.
        if (file.isFile()) {
            return file.length() > 0;
        }
        if (file.listFiles() == null) {
            return false;
        }

        List<File> files = Arrays.asList(file.listFiles());
        return hasContentInFiles(files);
    }

    /**
     * Searches level by level: each call checks the files of one depth and gathers the children of
     * its directories for the next call. Example: a folder with an empty a.txt and a subfolder
     * holding a 3-byte file finds nothing at the first level, then returns true at the second. An
     * empty level returns false.
     */
    private static boolean hasContentInFiles(List<File> files) {
        if (files == null || files.size() <= 0) {
            return false;
        }
        ArrayList<File> children = new ArrayList<>();
        for (File file : files) {
            if (file == null) {
                continue;
            }
            if (file.isDirectory()) {
                File[] subFiles = file.listFiles();
                if (subFiles != null) {
                    Collections.addAll(children, subFiles);
                }
            } else if (file.length() > 0) {
                return true;
            }
        }
        return hasContentInFiles(children);
    }

    public static boolean ensureDir(String dir) {
        if (TextUtils.isEmpty(dir)) {
            return false;
        }
        File base = new File(dir);
        if (base.exists() && base.isDirectory()) {
            return true;
        }
        // A regular file in the way is deleted so the directory can take its path; if deletion
        // fails, false is returned.
        if (base.exists()) {
            //a file with the same name exists
            if (!base.delete()) {
                return false;
            }
        }
        return base.mkdirs();
    }

    /**
     * zip压缩.
     *
     * @param srcFile     压缩目录
     * @param zipFilePath 压缩文件绝对路径
     * @return zip文件
     */
    public static File zipFile(File srcFile, String zipFilePath) {
        if (srcFile == null || TextUtils.isEmpty(zipFilePath)) {
            return null;
        }
        File zipFile = new File(zipFilePath);
        ZipOutputStream zos = null;
        try {
            // Returns null on bad arguments or any write error; the stream is closed in finally
            // before the file is returned, which also finishes the archive.
            zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), ZIP_BUFFER_SIZE));
            addToZip(srcFile, zos, "");
        } catch (Exception e) {
            return null;
        } finally {
            close(zos);
        }
        return zipFile;
    }

    private static void addToZip(File srcFile, ZipOutputStream zos, String baseDir)
            throws IOException {
        // Entry names are relative to srcFile's parent: zipping folder logs holding a.txt yields
        // entry logs/a.txt; a blank baseDir adds no separator.
        String name = baseDir + (baseDir.trim().length() == 0 ? "" : File.separator)
                + srcFile.getName();
        name = new String(name.getBytes(), "utf-8");
        // Each file becomes one entry; directories add no entry of their own and recurse with
        // their path as the new base, so empty folders are not stored.
        if (!srcFile.isDirectory()) {
            BufferedInputStream bis = null;
            byte[] buf = new byte[BUFFER_SIZE];

            try {
                bis = new BufferedInputStream(new FileInputStream(srcFile), BUFFER_SIZE);
                zos.putNextEntry(new ZipEntry(name));

                int len;
                while ((len = bis.read(buf)) != -1) {
                    zos.write(buf, 0, len);
                }
                bis.close();
            } finally {
                close(bis);
            }
            zos.flush();

            zos.closeEntry();
            return;
        }

        File[] listFiles = srcFile.listFiles();
        for (File file : listFiles) {
            addToZip(file, zos, name);
        }
    }

    /**
     * Children go first because File.delete fails on a non-empty directory; the first failure
     * stops the walk and returns false, leaving later children in place.
     */
    public static boolean deleteRecursively(final File file) {
        if (file.isDirectory()) {
            final String[] children = file.list();
            for (int i = 0; children != null && i < children.length; i++) {
                if (!deleteRecursively(new File(file, children[i]))) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    public static void deleteOldest(File parentDir, int maxCount) {
        if (parentDir == null || !parentDir.exists() || !parentDir.isDirectory()) {
            return;
        }
        final File[] files = parentDir.listFiles();
        int count = files.length;

        // Deletes at most one entry per call: with maxCount 5 and 5 entries, the least recently
        // modified goes, leaving 4; on equal times the one listed first is chosen.
        if (count >= maxCount) {
            File oldest = null;
            for (final File file : files) {
                if (oldest == null || oldest.lastModified() > file.lastModified()) {
                    oldest = file;
                }
            }
            if (oldest != null) {
                oldest.delete();
            }
        }
    }

    private FileUtils() {
        throw new UnsupportedOperationException("Prohibited!");
    }
}
