/*
 * Resolves Android content and file Uris to local paths, streams or file copies.
 * getFilePathFromUri dispatches on the Uri's scheme and prefix to one of three routes: decoding a
 * plain file path, an _id lookup in the MediaStore images table, or a _data column query.
 * openInputStreamFromUri falls back to that path when the ContentResolver cannot open the Uri.
 * Failures are mostly reported as null or false with a printed stack trace, not thrown.
 */
package com.mt.mttt.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

public class UriUtils {
    public static boolean copyUriToFile(Context context, Uri srcUri, String destFilePath) {
        if (srcUri == null) {
            return false;
        }
        File file = null;
        try {
            file = new File(destFilePath);
            InputStream inputStream = context.getContentResolver().openInputStream(srcUri);

            // The copy moves in 8 KB chunks until read returns -1.
            byte buffer[] = new byte[8192];
            // Append mode is false, so an existing file at destFilePath is truncated and
            // overwritten.
            FileOutputStream fos = new FileOutputStream(file, false);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            int count;
            while ((count = bis.read(buffer, 0, buffer.length)) != -1) {
                bos.write(buffer, 0, count);
            }
            bos.flush();
            bos.close();
            bis.close();
            inputStream.close();
            fos.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Reports whether the destination exists after the copy, which is true even for an empty
        // source.
        return file.exists();
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String str = uri.getScheme();
        // Uris without a scheme, such as bare relative paths, give null.
        if (TextUtils.isEmpty(str))
            return null;
        if (uri.toString().startsWith("content://com.android.providers")){
            return getPathFromContentProvider(context,uri);
        }
        if ("file".equals(str)) {
            String fileName;
            String pathHead = "file://";
            fileName = uri.toString();
            if (fileName.length() > pathHead.length()) {
                fileName = Uri.decode(fileName.substring(pathHead.length()));
                return fileName;
            }
        } else if (uri.toString().startsWith("content://media")) {
            // content://media/external/images/media/73499
            return getDataColumnPath(context, uri);
        }
        return null;
    }

    private static String getPathFromContentProvider(Context context, Uri uri) {
        Cursor cursor = null;
        String path = null;
        try {
            String tempUri = uri.toString();
            // For example, a Uri ending in "image%3A42" gives "3A42" after the last '%', and then
            // "42" after the last 'A', which is used as the _id.
            String tempPath = tempUri.substring(tempUri.lastIndexOf("%") + 1, tempUri.length());
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                    "_id=?",
                    new String[]{tempPath.substring(tempPath.lastIndexOf("A") + 1, tempPath.length())}, null);
            //查找绝对图片的路径
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            if (cursor != null) {
                // If several rows match, the last row's path wins.
                while (cursor.moveToNext()) {
                    path = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // Any exception leaves path null, and the cursor is still closed in finally.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    public static String getDataColumnPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String columnName = "_data";
        String[] projection = {columnName};
        String path = null;
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(uri, projection, null, null, null);
        if (cursor != null) {
            // Throws IllegalArgumentException if the provider has no _data column; this method
            // does not catch it.
            int column_index = cursor.getColumnIndexOrThrow(columnName);
            cursor.moveToFirst();
            // A query with zero rows leaves path null.
            if (cursor.getCount() != 0) {
                path = cursor.getString(column_index);
            }
            cursor.close();
            return path;
        } else {
            // Without a cursor, the raw path part of the Uri is returned as the best guess.
            return uri.getPath();
        }
    }

    public static InputStream openInputStreamFromUri(Context context, Uri uri) {
        InputStream in = null;
        boolean fromFile = false;
        try {
            ContentResolver cr = context.getContentResolver();
            in = cr.openInputStream(uri);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            fromFile = true;
        }
        // Only FileNotFoundException from the resolver triggers the file-path fallback; other
        // exceptions propagate to the caller.
        if (fromFile) {
            try {
                String path = getFilePathFromUri(context, uri);
                in = new FileInputStream(path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Null when both the resolver and the file fallback fail.
        return in;
    }
}
