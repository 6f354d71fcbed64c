/*
 * Starts APK downloads through the system DownloadManager into the public Downloads directory and
 * tracks them in two static maps keyed by request id: one maps to the source URL, the other to the
 * destination path. download checks the URL and refuses one already recorded. It then checks
 * storage and the directory, clears any old file of the same name, enqueues the request, records
 * it and notifies the listener. isDownloading reads the same URL map, so it reports any URL
 * recorded by download.
 */
package com.renvozo.scheme.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.renvozo.scheme.R;
import com.renvozo.scheme.util.SchemeUtils;
import com.renvozo.scheme.util.StorageUtils;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 使用DownloadManager下载帮助类
 */
public class DownloadHelper {
    private static final String TAG = "DownloadHelper";
    /**
     * Shared by every caller; ConcurrentHashMap keeps concurrent puts and lookups consistent.
     */
    protected static ConcurrentHashMap<Long, String> downloadUrls = new ConcurrentHashMap<Long, String>();
    protected static ConcurrentHashMap<Long,String> downloadPaths = new ConcurrentHashMap<Long, String>();

    public static boolean download(Context context, String url, DownloadListener2 listener) {
        if (TextUtils.isEmpty(url)) {
            SchemeUtils.logWarning(TAG, "download url is null or length = 0");
            return false;
        }
        // containsValue scans all recorded URLs; a URL already present returns false without a
        // second enqueue.
        if (downloadUrls.containsValue(url)) {
            SchemeUtils.logWarning(TAG, "file is downloading! so return. " + url);
            return false;
        }
        if (!prepareDownloadDir(Environment.DIRECTORY_DOWNLOADS)) {
            return false;
        }
        String fileName = prepareApkFile(context, url);
        try {
            final DownloadManager downloadManager = (DownloadManager) context.getSystemService(
                    Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(fileName);
            request.setMimeType("application/vnd.android.package-archive");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The id returned by enqueue keys both maps and is passed to the listener, so callers
            // can tie the start callback to this request.
            final long requestId = downloadManager.enqueue(request);
            downloadUrls.put(requestId, url);
            // Built the same way as the destination set on the request: the public Downloads
            // directory plus the file name.
            String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() +
                    File.separator + fileName;
            downloadPaths.put(requestId, filePath);
            SchemeUtils.logDebug(TAG, "start download app: " + url);
            SchemeUtils.showToast(context, context.getString(R.string.meitu_scheme_start_download) + fileName);
            if (listener != null) {
                listener.onDownloadStart(requestId, url, filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SchemeUtils.showToast(context, context.getString(R.string.meitu_scheme_download_failed));
            return false;
        }
        return true;
    }

    public static boolean isDownloading(String url) {
        return downloadUrls != null && downloadUrls.containsValue(url);
    }

    /**
     * Succeeds only when StorageUtils reports at least 10 MB free on writable mounted storage and
     * the directory either already exists as a directory or can be created; a plain file at that
     * path fails both tests.
     */
    private static boolean prepareDownloadDir(String dir) {
        if (!StorageUtils.isStorageAvailable()) {
            return false;
        }
        File dirFile = Environment.getExternalStoragePublicDirectory(dir);
        if (dirFile.exists() && dirFile.isDirectory() || dirFile.mkdirs()) {
            return true;
        }
        return false;
    }

    /**
     * Derives the name with URLUtil.guessFileName, falling back to application.apk when it returns
     * null, and deletes an existing file of that name; the delete result is only logged, so a
     * failed delete does not stop the download.
     */
    private static String prepareApkFile(Context context, String url) {
        String fileName = URLUtil.guessFileName(url, null, null);
        if (fileName == null) {
            fileName = "application.apk";
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        if (file.exists()) {
            boolean result = file.delete();
            SchemeUtils.logWarning(TAG, fileName + " apk file exist, delete it, result: " + result);
        }
        return fileName;
    }
}
