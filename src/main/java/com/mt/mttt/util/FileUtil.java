/*
 * Static helpers for files and directories on external storage: adjusting path prefixes, recursive
 * and shallow deletion, listing visible subfolders, handling names and extensions, serializing
 * objects and copying bytes. The static block sets rootPath from the external storage directory
 * and creates the download folder the first time the class is used. Most helpers catch their own
 * exceptions, pass them to Logger.logException, and return false or null instead of throwing.
 * listFolders, getParentDirName, getParentDirPath and sortNames are instance methods, so they need
 * a FileUtil object. listFolders passes entries through DirectoryFilter and then through
 * sortNames.
 */
package com.mt.mttt.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileUtil {
    private final static String logTag = "file";
    /**
     * The static block replaces this initial value with the external storage path plus a trailing
     * slash; addMntPrefix and getParentDirPath read the replaced value.
     */
    public static String rootPath = "/sdcard/";
    /**
     * Computed when the class loads and has no trailing slash, so callers that join a file name to
     * it must add the separator.
     */
    public static final String downloadPath = Environment.getExternalStorageDirectory().getPath() + "/download";

    static {
        rootPath = Environment.getExternalStorageDirectory().getPath() + "/";
        // The boolean result of mkdirs is ignored, so a failure to create the folder does not stop
        // the class from loading.
        FileUtil.ensureDirectory(downloadPath);
    }

    /**
     * File.list in listFolders uses this filter; it accepts an entry only when it exists, is a
     * directory and is not hidden.
     */
    public static class DirectoryFilter implements FilenameFilter {
        public boolean isDirectory(File file) {
            return file.isDirectory();
        }

        @Override
        public boolean accept(File dir, String filename) {
            try {
                File file = new File(dir + "/" + filename);
                if (file.exists() && file.isDirectory() && !file.isHidden()) {
                    return true;
                }
            } catch (Exception e) {
                // Any exception from the checks is logged and the entry is rejected.
                Logger.logException(e);
            }
            return false;
        }
    }

    /**
     * Removes a leading "/mnt" by plain prefix test, for example "/mnt/sdcard/a.jpg" becomes
     * "/sdcard/a.jpg"; other paths come back unchanged.
     */
    public static String stripMntPrefix(String path) {
        if (path.startsWith("/mnt")) {
            return path.substring(4);
        }
        return path;
    }

    /**
     * Works depth first, deleting children before their directory because File.delete removes only
     * empty directories. A null listing from listFiles goes straight to deleting the directory
     * itself. A path that is neither a file nor a directory is left alone, and the results of
     * delete are not checked.
     */
    public static void deleteRecursively(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {

            File[] files = file.listFiles();
            if (null == files || files.length == 0) {
                file.delete();
                return;
            }

            for (File subfile : files) {
                deleteRecursively(subfile);
            }

            file.delete();
        }
    }

    /**
     * Does the reverse of stripMntPrefix, but only when rootPath itself starts with /mnt: with
     * rootPath "/mnt/sdcard/", the path "/sdcard/x" becomes "/mnt/sdcard/x". Otherwise the path
     * comes back as given.
     */
    public static String addMntPrefix(String path) {
        if (FileUtil.rootPath.startsWith("/mnt")) {
            return !path.startsWith("/mnt") ? "/mnt" + path : path;
        } else {
            return path;
        }
    }

    // Returns the file for the path, or null when the path is empty or does not exist
    public static File getExistingFile(String path) {
        File file;
        if (!StringUtils.isEmpty(path)) {
            file = new File(path);
            if (!file.exists()) {
                return null;
            }
        } else {
            file = null;
        }
        return file;
    }

    /**
     * Returns the sorted names of visible subfolders. It returns null for a null, empty or missing
     * path. For a path that is not a directory, File.list gives null, and sortNames turns that
     * into null through its own catch.
     */
    public String[] listFolders(String path) {
        Logger.writeLog(logTag, "getFolders->path=" + path);
        File file = null;
        String[] names = null;
        try {
            if (path != null && !"".equals(path)) {
                file = new File(path);
            }

            if (file != null && file.exists()) {
                names = file.list(new DirectoryFilter());

                names = this.sortNames(names);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        return names;
    }

    /**
     * Returns the name of the folder that holds the last segment: "/a/b/c.jpg" is cut at the last
     * "/" to "/a/b", then the text after the next "/" gives "b". A path with no "/" makes
     * substring(0, -1) throw, and nothing here catches that.
     */
    public String getParentDirName(String path) {
        int lastSprit = path.lastIndexOf("/");
        path = path.substring(0, lastSprit);

        Logger.writeLog(logTag, "lastSprit=" + lastSprit + " tempStr=" + path + "\"");

        lastSprit = path.lastIndexOf("/");

        path = path.substring(lastSprit + 1, path.length());

        Logger.writeLog(logTag, "lastSprit=" + lastSprit + " tempStr=" + path);

        return path;
    }

    /**
     * Returns the parent directory of an existing path with a trailing "/", for example
     * "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM/". For a null or missing path, or on any exception,
     * it falls back to rootPath without its /mnt prefix.
     */
    public String getParentDirPath(String path) {

        String returnDir = FileUtil.stripMntPrefix(rootPath);
        try {
            if (path != null) {
                File file = new File(path);
                if (file.exists()) {
                    returnDir = file.getParent() + "/";
                    File file2 = new File(returnDir);
                    // When the parent is the filesystem root, getParent gives "/" and returnDir
                    // becomes "//". File normalizes that path to "/", so the equals check sends
                    // top-level entries back to rootPath.
                    if (!file2.exists() || file2.getPath().equals("") || file2.getPath().equals("/")) {
                        returnDir = FileUtil.stripMntPrefix(rootPath);
                    }
                }
            }

        } catch (Exception e) {
            Logger.logException(e);
            returnDir = FileUtil.stripMntPrefix(rootPath);
        }

        return returnDir;
    }

    /**
     * Sorts the copy by case-sensitive natural order first, then runs bubble-sort passes with
     * compareToIgnoreCase, so the final order ignores case. Names that differ only in case keep
     * their natural-order position because a swap needs a result above zero: "b", "a", "A" ends as
     * "A", "a", "b". A null array or element is caught and null is returned.
     */
    public String[] sortNames(String[] names) {
        String tmp;
        try {
            List<String> list = new ArrayList<String>();
            for (int i = 0; i < names.length; i++) {
                list.add(names[i]);
            }
            Collections.sort(list);
            names = list.toArray(new String[names.length]);
            // Each outer pass moves the largest remaining name to the end, so names.length passes
            // are enough for any starting order.
            for (int i = 0; i < names.length; i++) {

                int cha = 0;
                while (cha < names.length - 1) {
                    if (names[cha].compareToIgnoreCase(names[cha + 1]) > 0) {
                        tmp = names[cha + 1];
                        names[cha + 1] = names[cha];
                        names[cha] = tmp;
                    }
                    cha++;
                }

            }
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
        return names;
    }

    /**
     * Deletes only the direct children. Because File.delete fails on non-empty subdirectories,
     * those stay in place while true is still returned; deleteRecursively removes a whole tree.
     * Returns false when the path is not a directory or an exception is caught.
     */
    public static boolean clearDirectory(String path) {
        try {
            File dirFile = new File(path);
            if (dirFile.isDirectory()) {
                File[] files = dirFile.listFiles();
                for (File file : files) {
                    file.delete();
                }
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Logger.logException(e);
            return false;
        }
    }

    /**
     * Returns true only for an existing directory with no entries. Files, missing paths and caught
     * exceptions all give false.
     */
    public static boolean isDirectoryEmpty(String path) {
        try {
            File dirFile = new File(path);

            if (dirFile.isDirectory()) {
                File[] files = dirFile.listFiles();
                return files.length == 0;
            } else {
                return false;
            }
        } catch (Exception e) {
            Logger.logException(e);
            return false;
        }
    }

    /**
     * Returns true when the path already exists, even as a regular file. Otherwise it returns
     * whether mkdirs created the directory and any missing parents.
     */
    public static boolean ensureDirectory(String dirPath) {
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            return dirFile.mkdirs();
        }
        return true;
    }

    /**
     * dir and fileName are joined without a separator, so dir must end in "/", as in "/sdcard/x/"
     * with "a.txt". An existing file is deleted first so that createNewFile makes a fresh empty
     * one; the result of createNewFile is returned.
     */
    public static boolean createEmptyFile(String dir, String fileName) {
        try {
            File dirfile = new File(dir);
            if (!dirfile.exists()) {
                if (!dirfile.mkdirs()) {
                    return false;
                }
            }

            File newFile = new File(dir + fileName);
            if (newFile.exists()) {
                newFile.delete();
            }
            return newFile.createNewFile();
        } catch (IOException e) {
            Logger.logException(e);
            return false;
        }
    }

    public static boolean isImageFile(String fileName) {
        boolean ret = false;
        try {
            // Takes the text after the last "." and compares it case-insensitively, so "A.JPG"
            // counts as an image. With no dot, lastIndexOf gives -1 and the whole name is tested.
            // A null name is caught and gives false.
            String extendedName = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
            extendedName = extendedName.toLowerCase();

            if (extendedName.equals("jpg") || extendedName.equals("gif") || extendedName.equals("png") || extendedName.equals("jpeg")
                    || extendedName.equals("bmp")) {
                ret = true;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        return ret;
    }

    public static void createDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // Does the same job as ensureDirectory but discards the result of mkdirs.
            file.mkdirs();
        }
    }

    public static boolean fileExists(String filename) {
        File file = new File(filename);
        if (!file.exists())
            return false;
        else
            return true;
    }

    /**
     * Cuts at the last "." and keeps any directory part: "/x/a.b.jpg" gives "/x/a.b". Returns null
     * for null, empty, no dot, or a dot only at index 0 such as ".nomedia".
     */
    public static String getFileNameWithoutExtension(String filepath) {
        if (filepath == null || "".equals(filepath)) {
            return null;
        }

        int sprit = filepath.lastIndexOf(".");

        if (sprit > 0) {
            return filepath.substring(0, sprit);
        } else {
            return null;
        }
    }

    /**
     * "a.jpg" gives "jpg", and a trailing dot as in "a." gives the empty string. A missing dot, a
     * dot only at index 0, or null/empty input gives null.
     */
    public static String getFileExtension(String filename) {
        if (filename == null || "".equals(filename)) {
            return null;
        }

        int index = filename.lastIndexOf(".");
        if (index > 0 && index + 1 <= filename.length()) {

            return filename.substring(index + 1, filename.length());
        }
        return null;
    }

    /**
     * Inserts the suffix before the extension, so "a.jpg" with "_1" gives "a_1.jpg". A name without
     * an extension after a non-leading dot gets the suffix appended at the end.
     */
    public static String appendSuffix(String filename, String suffix) {
        String result = getFileNameWithoutExtension(filename);
        if (result != null) {
            result += suffix;
        } else {
            return filename + suffix;
        }
        // This line is reached only when a non-leading dot exists, so the extension is never null
        // here; "a." with "_1" gives "a_1.".
        String extension = getFileExtension(filename);
        return result + "." + extension;
    }

    /**
     * Tries filename, then name_1, name_2 and so on until nothing exists at path plus result. Each
     * suffix is applied to the original filename, not to the previous try: with "a.jpg" and
     * "a_1.jpg" taken, the result is "a_2.jpg". path must end in a separator, and no file is
     * created.
     */
    public static String uniqueFileName(String path, String filename) {
        File dest = new File(path + filename);
        String result = filename;
        int seq = 1;
        while (dest.exists()) {
            result = FileUtil.appendSuffix(filename, "_" + seq);
            dest = new File(path + result);
            seq++;
        }
        return result;
    }

    /**
     * Replaces the file's contents with one Java-serialized object, because FileOutputStream
     * truncates the file. A missing parent directory makes createNewFile throw, which is logged
     * and returns false. The flush happens before the finally closes the file stream, so the
     * buffered object data is written first.
     */
    public static boolean saveObject(Serializable serializable, String writePath) {
        try {
            File writeFile = new File(writePath);
            if (!writeFile.exists()) {
                writeFile.createNewFile();
            }
            FileOutputStream savedFileOut = new FileOutputStream(writeFile);
            try {
                ObjectOutputStream savedObjOut = new ObjectOutputStream(savedFileOut);
                savedObjOut.writeObject(serializable);
                savedObjOut.flush();
            } finally {
                savedFileOut.close();
            }
            return true;
        } catch (Exception e) {
            Logger.logException(e);
            return false;
        }
    }

    /**
     * Reads back the first object written by saveObject. It returns null for a missing file, a bad
     * stream, an unknown class or any other exception.
     */
    public static Serializable loadObject(String readPath) {
        try {
            Serializable serializable;
            File readFile = new File(readPath);
            if (!readFile.exists()) {
                return null;
            }
            FileInputStream fis = new FileInputStream(readFile);
            try {
                ObjectInputStream ois = new ObjectInputStream(fis);
                serializable = (Serializable) ois.readObject();
            } finally {
                fis.close();
            }
            return serializable;
        } catch (Exception e) {
            Logger.logException(e);
            return null;
        }
    }

    public static void deleteFile(String filePath) {
        try {
            File file = new File(filePath);

            if (file.exists())
                file.delete();
        } catch (Exception e) {
           Logger.logException(e);
        }
    }

    /**
     * Copies bytes in 1 KB chunks and overwrites fileTo. Returns false if either side is a
     * directory or if opening, reading or writing throws. Errors while closing in finally are only
     * logged and do not change the true result.
     */
    public static boolean copyFile(File file, File fileTo) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {

            if (file.isDirectory() || fileTo.isDirectory()) {
                return false;
            }
            in = new FileInputStream(file);
            out = new FileOutputStream(fileTo);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = in.read(buffer);
                if (read == -1) {
                    break;
                } else {
                    out.write(buffer, 0, read);
                }
            }
        } catch (FileNotFoundException exception) {
            Logger.logException(exception);
            return false;
        } catch (IOException exception2) {
            Logger.logException(exception2);
            return false;
        } finally {
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (Exception exception) {
                Logger.logException(exception);
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception exception) {
                Logger.logException(exception);
            }
        }
        return true;
    }

    /**
     * Copies until end of stream, then flushes and closes both streams, so callers hand them over
     * and must not use them afterwards. Returns false for a null argument or an I/O error.
     */
    public static boolean copyStream(InputStream in, OutputStream out) {
        try {
            if (in == null || out == null) {
                return false;
            }
            byte[] buffer = new byte[1024];
            while (true) {
                int read = in.read(buffer);
                if (read == -1) {
                    break;
                } else {
                    out.write(buffer, 0, read);
                }
            }
        } catch (FileNotFoundException exception) {
            Logger.logException(exception);
            return false;
        } catch (IOException exception2) {
            Logger.logException(exception2);
            return false;
        } finally {
            try {
                out.flush();
                out.close();
                in.close();
            } catch (Exception exception) {
                Logger.logException(exception);
            }
        }
        return true;
    }
}
