package com.renvozo.mtgamemiddlewaresdk.data.cache;

import android.content.Context;

import com.renvozo.mtgamemiddlewaresdk.utils.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Downloaded game files, in the app's cache folder "mtgame", each under the MD5 of its URL plus
 * the URL's file extension.
 */
public class DiskCacheUtil {
    private final File dir;

    private DiskCacheUtil(File dir) {
        this.dir = dir;
    }

    public static DiskCacheUtil getDiskCacheInstance(Context context) {
        return new DiskCacheUtil(getDir(context));
    }

    /**
     * The same cache: it lies in the app's own folder, which needs no storage permission.
     */
    public static DiskCacheUtil getDiskCacheInstanceIgnorePermission(Context context) {
        return getDiskCacheInstance(context);
    }

    private static File getDir(Context context) {
        File dir = new File(context.getCacheDir(), "mtgame");
        dir.mkdirs();
        return dir;
    }

    public static File getFile(Context context, String url) {
        return new File(getDir(context), fileName(url));
    }

    /**
     * Writes the stream to a temporary file first, so a broken download leaves no cache entry.
     */
    public void put(String url, InputStream inputStream) throws IOException {
        File target = new File(dir, fileName(url));
        File temp = new File(dir, target.getName() + ".tmp");
        IOUtils.copy(inputStream, new FileOutputStream(temp));
        if (!temp.renameTo(target)) {
            temp.delete();
            throw new IOException("cannot store " + target);
        }
    }

    private static String fileName(String url) {
        String path = url;
        int cut = path.indexOf('?');
        if (cut >= 0) path = path.substring(0, cut);
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot) : "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb + extension;
        } catch (Exception e) {
            return Integer.toHexString(url.hashCode()) + extension;
        }
    }
}
