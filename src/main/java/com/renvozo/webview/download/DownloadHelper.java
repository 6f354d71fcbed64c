/*
 * Starts file and image downloads through the system DownloadManager. Each call records the
 * download id against its URL and destination path in two static maps. DownloadCompletedReceiver,
 * in the same package, reads those maps when a completion broadcast arrives, removes the entry and
 * opens or scans the file. downloadWithListener saves under public Downloads and tags the request
 * as an APK. saveImage writes to a path from MediaFileUtils and lets the media scanner index the
 * file.
 */
package com.renvozo.webview.download;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.storage.SdCardUtils;
import com.renvozo.webview.R;
import com.renvozo.webview.utils.MediaFileUtils;
import com.renvozo.webview.utils.WebUtils;

import java.io.File;
import java.util.HashMap;

public class DownloadHelper {
    private static final String logTag = "DownloadHelper";

    /**
     * Download id to URL for downloads that have not yet completed; the completion receiver
     * removes entries, and containsValue blocks duplicate requests for the same URL.
     */
    protected static HashMap<Long, String> downloadUrls = new HashMap<>();
    /**
     * Download id to the absolute save path, which the completion receiver opens or scans.
     */
    protected static HashMap<Long, String> downloadPaths = new HashMap<>();

    public static boolean download(String downloadUrl) {
        return downloadWithListener(downloadUrl, null);
    }

    /**
     * 下载文件, 下载完成后打开
     *
     * @param downloadUrl      下载地址
     * @param downloadListener 开始下载时的回调, 可为空
     *
     * @return 是否已开始下载
     */
    public static boolean downloadWithListener(final String downloadUrl, final DownloadListener downloadListener) {
        if (TextUtils.isEmpty(downloadUrl)) {
            WebUtils.logWarning(logTag, "download url is null or length = 0");
            return false;
        }

        if (downloadUrls.containsValue(downloadUrl)) {
            WebUtils.logWarning(logTag, "file is downloading! so return. " + downloadUrl);
            return false;
        }

        if (!ensureDirectory(Environment.DIRECTORY_DOWNLOADS)) {
            return false;
        }
        Application application = BaseApplication.getApplication();
        // Any file already at the destination name is deleted before the request is queued, so the
        // new download is written to that exact name.
        String fileName = prepareApkFile(application, downloadUrl);
        try {
            DownloadManager downloadManager = (DownloadManager) application
                    .getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            request.setTitle(fileName);
            request.setMimeType("application/vnd.android.package-archive");

            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            // 通知栏悬浮提示
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            long downloadId = downloadManager.enqueue(request);
            downloadUrls.put(downloadId, downloadUrl);
            // This path matches the destination given to setDestinationInExternalPublicDir, so the
            // receiver later opens the right file.
            String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + fileName;
            downloadPaths.put(downloadId, savePath);
            WebUtils.logInfo(logTag, "start download app: " + downloadUrl);
            WebUtils.showToast(application.getString(R.string.meitu_webview_start_download) + fileName);
            // The listener is told only that the download has started; completion is handled by
            // DownloadCompletedReceiver.
            if (downloadListener != null) {
                downloadListener.onDownloadStart(downloadUrl, savePath);
            }
            // A failure at any step in the try block, including a missing DownloadManager, is
            // caught below and reported with a failure toast.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            WebUtils.showToast(application.getString(R.string.meitu_webview_download_failed));
            return false;
        }
    }

    /**
     * Kept only as an alias of download.
     */
    @Deprecated
    public static boolean downloadLegacy(String downloadUrl) {
        return download(downloadUrl);
    }

    /**
     * 保存图片
     *
     * @param savePicUrl 图片地址
     *
     * @return 是否已开始保存
     */
    public static boolean saveImage(final String savePicUrl) {
        if (TextUtils.isEmpty(savePicUrl)) {
            WebUtils.logWarning(logTag, "download url is null or length = 0");
            return false;
        }

        // Unlike the APK path, no directory is created here; only the writability of external
        // storage is checked.
        if (!SdCardUtils.canWrite()) {
            WebUtils.logWarning(logTag, "SD Card can not Write");
            return false;
        }

        Application application = BaseApplication.getApplication();
        try {
            DownloadManager downloadManager = (DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(savePicUrl));
            File savePath = new File(MediaFileUtils.createNamedImagePath(savePicUrl));
            request.setDestinationUri(Uri.fromFile(savePath));
            // The image is hidden from the Downloads UI, while allowScanningByMediaScanner lets
            // the gallery index it.
            request.setVisibleInDownloadsUi(false);
            request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(savePicUrl)));
            request.allowScanningByMediaScanner();

            long downloadId = downloadManager.enqueue(request);
            // Recording the id makes the completion receiver scan the saved image and toast its
            // location.
            downloadUrls.put(downloadId, savePicUrl);
            downloadPaths.put(downloadId, savePath.getPath());
            WebUtils.logInfo(logTag, "start save image: " + savePicUrl);
            WebUtils.showToast(BaseApplication.getApplication().getString(R.string.meitu_webview_saving));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            WebUtils.showToast(BaseApplication.getApplication().getString(R.string.meitu_webview_download_failed));
            return false;
        }
    }

    public static boolean isDownloading(String url) {
        // A URL counts as downloading until the completion receiver removes its id.
        return (downloadUrls != null) && downloadUrls.containsValue(url);
    }

    private static boolean ensureDirectory(String directory) {
        if (!SdCardUtils.canWrite()) {
            return false;
        }
        File path = Environment.getExternalStoragePublicDirectory(directory);
        return (path.exists() && path.isDirectory()) || path.mkdirs();
    }

    private static String prepareApkFile(Application application, String downloadUrl) {
        String fileName = URLUtil.guessFileName(downloadUrl, null, null);
        if (fileName == null) {
            // Falls back to a fixed name when none can be guessed, so such downloads all share one
            // file that each new download deletes first.
            fileName = "application.apk";
        }
        String existFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + fileName;
        File f = new File(existFile);
        if (f.exists()) WebUtils.logWarning(logTag, fileName + " apk file exist, delete it, result: " + f.delete());
        return fileName;
    }
}
