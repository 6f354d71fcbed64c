package com.renvozo.openad.common.feature.web.client;

import android.app.Activity;
import android.webkit.DownloadListener;

import com.renvozo.openad.common.download.SystemDownloader;
import com.renvozo.openad.common.download.bean.DownloadInfo;
import com.renvozo.openad.common.util.FileNameUtils;

/**
 * A download that a landing page starts (an APK) goes to the SDK's SystemDownloader.
 */
public class AdDownloadListener implements DownloadListener {
    private final Activity activity;

    public AdDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (activity == null || url == null) {
            return;
        }
        SystemDownloader.getInstance().download(new DownloadInfo(FileNameUtils.getFileName(url), "", url, 0, null));
    }
}
