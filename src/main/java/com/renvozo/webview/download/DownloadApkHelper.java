/*
 * Downloads an APK through the system DownloadManager into the public Downloads folder, then
 * checks its MD5 and opens it. downloadApk first tries shortcuts for a file already on disk: it
 * launches the app if that is installed, or verifies and opens the cached copy. Otherwise
 * enqueueDownload queues a request, and a Timer task polls its status every second. Three static
 * concurrent maps, keyed by download id or URL, record which URLs are in flight, where each is
 * saved and its percent progress. isDownloading and getProgress read these maps, and the polling
 * task clears a download's entries on success or failure.
 */
package com.renvozo.webview.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.app.AppUtils;
import com.renvozo.library.util.storage.FileUtils;
import com.renvozo.library.util.storage.SdCardUtils;
import com.renvozo.webview.R;
import com.renvozo.webview.utils.WebUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载apk帮助类
 */
public class DownloadApkHelper {
    private static final String logTag = "DownloadApkHelper";

    /**
     * Download id to source URL for downloads still being polled; containsValue on this map is how
     * duplicate requests are detected.
     */
    private static ConcurrentHashMap<Long, String> downloadUrls = new ConcurrentHashMap<>();
    /**
     * Download id to the absolute destination path built by joinDownloadPath.
     */
    private static ConcurrentHashMap<Long, String> downloadPaths = new ConcurrentHashMap<>();
    /**
     * Source URL to percent complete; 0 while pending, and removed once the download succeeds or
     * fails.
     */
    private static ConcurrentHashMap<String, Integer> downloadProgress = new ConcurrentHashMap<>();

    /**
     * 下载apk
     *
     * @param context          上下文
     * @param apkUrl           apk地址
     * @param openIfInstalled  是否直接打开已经安装的apk
     * @param enabledCacheFile 是否使用缓存apk
     * @param md5              apk文件的md5, 为空时不校验
     *
     * @return true表示已开始下载, 否则返回false
     */
    public static boolean downloadApk(final Context context, final String apkUrl, boolean openIfInstalled, boolean enabledCacheFile, final String md5) {
        if (context == null || TextUtils.isEmpty(apkUrl)) {
            WebUtils.logWarning(logTag, "download url is null or length = 0");
            return false;
        }

        // The same URL is not queued twice while its earlier download is still tracked.
        if (downloadUrls.containsValue(apkUrl)) {
            WebUtils.logWarning(logTag, "file is download! so return. " + apkUrl);
            return false;
        }

        if (!ensureDirectory(Environment.DIRECTORY_DOWNLOADS)) {
            return false;
        }

        // A file existing at the path derived from the URL's file name counts as downloaded,
        // whatever its contents.
        if (isDownloaded(apkUrl)) {
            String apkPath = getDownloadPath(apkUrl);

            // 如果文件已经存在, 并且安装了, 那么直接打开
            if (openIfInstalled) {
                String packageName = getArchivePackageName(apkPath);
                if (!TextUtils.isEmpty(packageName) && AppUtils.isAppInstalled(packageName)) {
                    try {
                        Intent launchAppIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                        // Starting an activity from a non-Activity context needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (!(context instanceof Activity)) {
                            launchAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(launchAppIntent);
                        // Returns false because no download was queued, even though the installed
                        // app was opened.
                        return false;
                    } catch (Exception e) {
                        WebUtils.logDebug(logTag, e.getMessage());
                    }
                }
            }

            // 如果启用了缓存并且文件已经存在，那么提示安装
            if (enabledCacheFile && FileUtils.isFileExist(apkPath)) {
                verifyApk(apkUrl, md5, apkPath);
                return false;
            }
        }
        return enqueueDownload(apkUrl, md5);
    }

    /**
     * Opens the file at apkPath when md5 is empty or matches the file's computed MD5; on a
     * mismatch the file is deleted so it will not be reused as a cached copy.
     */
    private static void verifyApk(final String apkUrl, final String md5, final String apkPath) {
        boolean isApkLegal = true;
        if (!TextUtils.isEmpty(md5)) {
            File apksrc = new File(apkPath);
            String md5ByFile = WebUtils.getFileMd5(apksrc);
            isApkLegal = TextUtils.equals(md5, md5ByFile);
            WebUtils.logInfo(logTag, "md5 = " + md5 + " md5ByFile = " + md5ByFile + " isApkLegal = " + isApkLegal);
        }
        if (isApkLegal) {
            WebUtils.openFile(apkPath);
        } else {
            WebUtils.logDebug(logTag, "apk error url=" + apkUrl);
            FileUtils.deleteFile(apkPath);
        }
    }

    /**
     * Returns true once the request is enqueued; the outcome of the download itself is reported
     * only through the polling task, by toasts and by the shared maps.
     */
    private static boolean enqueueDownload(final String apkUrl, final String md5) {
        try {
            DownloadManager downloadManager = (DownloadManager) BaseApplication.
                    getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
            if (downloadManager == null) {
                return false;
            }
            String finalFileName = getFileName(apkUrl);
            // The save path is built from the same file name passed to
            // setDestinationInExternalPublicDir, so it points at the file DownloadManager writes.
            final String savePath = joinDownloadPath(finalFileName);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
            request.setTitle(finalFileName);
            request.setMimeType("application/vnd.android.package-archive");

            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, finalFileName);

            // 通知栏悬浮提示
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            // The id returned by enqueue is the key for both id-keyed maps and for the status
            // query below.
            final long downloadId = downloadManager.enqueue(request);
            downloadUrls.put(downloadId, apkUrl);
            downloadPaths.put(downloadId, savePath);
            WebUtils.logInfo(logTag, "start download app: " + apkUrl);
            WebUtils.showToast(BaseApplication.getApplication().getString(R.string.meitu_webview_start_download)
                    + finalFileName);

            final DownloadManager.Query query = new DownloadManager.Query();
            final Timer timer = new Timer();
            // Polls every 1000 ms starting immediately, and keeps running until a success or a
            // failure cancels the timer.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Cursor cursor;
                    try {
                        cursor = downloadManager.query(query.setFilterById(downloadId));
                    } catch (Exception exception) {
                        WebUtils.logDebug(logTag, exception.getMessage());
                        cursor = null;
                    }
                    // No row means the query failed or the download no longer exists, and either
                    // case is handled as a failure.
                    if (cursor == null || !cursor.moveToFirst()) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        handleDownloadFailed();
                    } else {
                        int state = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (state == DownloadManager.STATUS_SUCCESSFUL) {
                            // The containsKey check means only the first successful poll clears
                            // the entries and verifies the APK.
                            if (downloadUrls.containsKey(downloadId)) {
                                downloadUrls.remove(downloadId);
                                downloadProgress.remove(apkUrl);
                                String path = downloadPaths.remove(downloadId);
                                if (path != null) {
                                    verifyApk(apkUrl, md5, savePath);
                                }
                            }
                            //关闭定时器
                            timer.cancel();
                        } else if (state == DownloadManager.STATUS_PENDING) {
                            downloadProgress.put(apkUrl, 0);
                        } else if (state == DownloadManager.STATUS_PAUSED || state == DownloadManager.STATUS_RUNNING) {
                            int downloadBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            int totalBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            // For example, 3,000,000 of 12,000,000 bytes gives 0.25 times 100,
                            // which is 25; an unknown total of zero or less gives 0.
                            int progress = totalBytes > 0 ? (int) (downloadBytes * 1.0f / totalBytes * 100.0f) : 0;
                            downloadProgress.put(apkUrl, progress);
                        } else if (state == DownloadManager.STATUS_FAILED) {
                            handleDownloadFailed();
                        }
                        cursor.close();
                    }
                }

                // Clears this download from all three maps, deletes any partial file at the saved
                // path, shows a failure toast and stops polling.
                private void handleDownloadFailed() {
                    downloadUrls.remove(downloadId);
                    downloadProgress.remove(apkUrl);
                    String path = downloadPaths.remove(downloadId);
                    if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                        new File(path).delete();
                    }
                    WebUtils.showToast(BaseApplication.getApplication().getString(R.string.meitu_webview_download_failed));
                    //关闭定时器
                    timer.cancel();
                }
            }, 0, 1000);
            // Reached once the request is queued; any exception before this point shows a failure
            // toast and returns false.
            return true;
        } catch (Exception e) {
            WebUtils.logDebug(logTag, e.getMessage());
            WebUtils.showToast(BaseApplication.getApplication().getString(R.string.meitu_webview_download_failed));
            return false;
        }
    }

    private static boolean ensureDirectory(String directory) {
        if (!SdCardUtils.canWrite()) {
            return false;
        }
        File path = Environment.getExternalStoragePublicDirectory(
                directory);
        // True if the directory already exists or could be created; false also covers external
        // storage that is not writable.
        return (path.exists() && path.isDirectory()) || path.mkdirs();
    }

    private static String getFileName(String downloadUrl) {
        String fileName = URLUtil.guessFileName(downloadUrl, null, null);
        if (fileName == null) {
            // Falls back to the URL's hashCode in hex plus ".apk" when no name can be guessed, so
            // the same URL always maps to the same file name.
            fileName = Integer.toHexString(downloadUrl.hashCode()) + ".apk";
        }
        return fileName;
    }

    /**
     * True only while the URL is tracked in downloadUrls, which the polling task clears on success
     * or failure.
     */
    public static boolean isDownloading(String url) {
        return !TextUtils.isEmpty(url) && downloadUrls != null && downloadUrls.containsValue(url);
    }


    public static boolean isDownloaded(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return false;
        }
        try {
            String path = getDownloadPath(downloadUrl);
            File file = new File(path);
            return file.exists();
        } catch (Exception e) {
            WebUtils.logDebug(logTag, e.getMessage());
            return false;
        }
    }

    /**
     * Returns -1 for a null URL or for a URL that is not being tracked, including one whose
     * download has already finished.
     */
    public static int getProgress(final String url) {
        if (url == null) {
            return -1;
        }
        Integer value = downloadProgress.get(url);
        if (value != null) {
            return value;
        } else {
            return -1;
        }
    }

    /**
     * Reads the package name from an APK file that has not been installed; returns null when the
     * path is empty or the archive cannot be parsed.
     */
    private static String getArchivePackageName(String apkPath) {
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        PackageInfo packageInfo = BaseApplication.getApplication().getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            return packageInfo.packageName;
        }
        return null;
    }

    /**
     * Combines getFileName and joinDownloadPath, so downloadApk and isDownloaded resolve a URL to
     * the same file under public Downloads.
     */
    @NonNull
    public static String getDownloadPath(String downloadUrl) {
        String finalFileName = getFileName(downloadUrl);
        return joinDownloadPath(finalFileName);
    }

    @NonNull
    private static String joinDownloadPath(String finalFileName) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + finalFileName;
    }
}
