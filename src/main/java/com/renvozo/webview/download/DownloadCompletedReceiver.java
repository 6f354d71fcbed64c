/*
 * Handles DownloadManager completion broadcasts for downloads started by DownloadHelper. It
 * removes the finished id from DownloadHelper's two maps, checks that the download did not fail,
 * and then opens an APK path or scans any other path into the media store and toasts where it was
 * saved. Ids that DownloadHelper never recorded are ignored.
 */
package com.renvozo.webview.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.renvozo.webview.R;
import com.renvozo.webview.utils.WebUtils;

public class DownloadCompletedReceiver extends BroadcastReceiver {

    /**
     * Returns true when the download has no row or its status is STATUS_FAILED; a missing manager
     * or a null cursor returns false, so the completed path is still treated as success.
     */
    private static boolean isDownloadFailed(Context context, long downloadId) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            return false;
        }
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return false;
        }
        try {
            // 取消的下载已没有记录
            return !cursor.moveToFirst()
                    || cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    == DownloadManager.STATUS_FAILED;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            // A broadcast with no id extra yields -1, which matches no tracked download.
            long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (DownloadHelper.downloadUrls != null
                    && DownloadHelper.downloadUrls.containsKey(completeDownloadId)) {
                // The id is removed before the status check, so the URL can be downloaded again
                // even if this download failed.
                DownloadHelper.downloadUrls.remove(completeDownloadId);
                if (DownloadHelper.downloadPaths != null) {
                    String completedPath = DownloadHelper.downloadPaths.get(completeDownloadId);
                    DownloadHelper.downloadPaths.remove(completeDownloadId);
                    // An APK path is opened directly; other files, such as images from saveImage,
                    // are scanned so the media store lists them.
                    if (completedPath != null && !isDownloadFailed(context, completeDownloadId)) {
                        if (WebUtils.isApkUrl(completedPath)) {
                            WebUtils.openFile(completedPath);
                        } else {
                            WebUtils.scanMediaFile(completedPath);
                            WebUtils.showToast(context.getString(R.string.meitu_webview_pic_save_at)
                                    + " " + completedPath);
                        }
                    }
                }
            }
        }
    }
}
