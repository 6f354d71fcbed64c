package com.renvozo.webview.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renvozo.webview.R;
import com.renvozo.webview.utils.WebUtils;

public class DownloadCompletedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (DownloadHelper.downloadUrls != null
                    && DownloadHelper.downloadUrls.containsKey(completeDownloadId)) {
                DownloadHelper.downloadUrls.remove(completeDownloadId);
                if (DownloadHelper.downloadPaths != null) {
                    String completedPath = DownloadHelper.downloadPaths.get(completeDownloadId);
                    DownloadHelper.downloadPaths.remove(completeDownloadId);
                    if (completedPath != null) {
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
