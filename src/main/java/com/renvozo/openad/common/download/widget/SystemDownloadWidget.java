/*
 * Drives an ad's download button: a TextView whose label shows whether the target package is
 * installed, downloading or already downloaded, as reported by the SystemDownloader singleton.
 * setup must be given a DownloadInfo before clicks do anything. onClickDownload then shows a state
 * toast and either starts the download at once or, on a non-wifi connection, first asks through a
 * WifiTipsDialog. The optional listener gets onFinish(true) when that dialog opens and
 * onFinish(false) when it is answered, and its registration under the download url is dropped on
 * detach.
 */
package com.renvozo.openad.common.download.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.renvozo.openad.common.download.SystemDownloader;
import com.renvozo.openad.common.download.bean.DownloadInfo;
import com.renvozo.openad.common.download.listener.DownloadListener2;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.NetworkUtils;
import com.renvozo.openad.common.util.toast.ToastUtils;
import com.renvozo.openad.common.widget.WifiTipsDialog;
import com.renvozo.openad.data.AdContextHolder;
import com.renvozo.openad.data.ResourceIds;

public class SystemDownloadWidget extends TextView {

    private Context context;

    private static final String LOG_TAG = "SystemDownloadWidget";

    /**
     * Read once when the class is loaded, so turning logging on later does not change it for this
     * widget.
     */
    private static final boolean DEBUG = LogUtils.isEnabled;

    /**
     * Set by setup; while it is null clicks are ignored and detaching unregisters nothing.
     */
    private DownloadInfo downloadInfo;

    private DownloadListener2 listener;

    public SystemDownloadWidget(Context context) {
        this(context, null);
    }

    public SystemDownloadWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SystemDownloadWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SystemDownloadWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    /**
     * The constructors do not call this, so callers that want the rounded gradient, white 13sp
     * look must call it themselves.
     */
    public void applyStyle() {
        setBackgroundResource(ResourceIds.Drawable2.openad_bg_corner14_gradient);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
    }

    /**
     * The label comes from a fresh isPackageInstalled check, so an app that is already installed
     * shows the open text straight away.
     */
    public void setup(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
        updateText(DownloadInfo.isPackageInstalled(this.downloadInfo));
    }

    /**
     * Registers the listener for downloads of the given url.
     *
     * @param url      download url
     * @param listener listener to notify
     */
    public void startDownload(String url, DownloadListener2 listener) {
        // An empty url returns before the field is set, leaving any earlier listener in place.
        if (TextUtils.isEmpty(url)) return;

        this.listener = listener;
        SystemDownloader.getInstance().addListener(url, listener);
    }

    private void updateState(boolean backgroundShow) {
        if (downloadInfo != null && downloadInfo.getExtra() != null) {
            return;
        }
    }


    public void onClickDownload() {

        if (downloadInfo == null) {
            return;
        }

        notifyDownloadState();

        // Takes the direct path on wifi, when the package is installed (the installing flag was
        // just refreshed by notifyDownloadState), when the file is already downloaded, or when the
        // dialog has been shown once before.
        if (NetworkUtils.isWifiConnected(context.getApplicationContext())
                || downloadInfo.isInstalling()
                || SystemDownloader.getInstance().isDownloaded(downloadInfo)
                || downloadInfo.isOpened()) {
            if (DEBUG) {
                LogUtils.d(LOG_TAG, "[system download] go to download right now.");
            }
            startDownloadNow();
        } else if (NetworkUtils.isNetworkConnected(context)) {
            // Not on wifi: ask the user before downloading
            if (DEBUG) {
                LogUtils.d(LOG_TAG, "[system download] show not wifi tips dialog.");
            }
            // The dialog cannot be dismissed without a choice; with no network at all neither
            // branch runs and the click only produces the toast.
            new WifiTipsDialog.Builder()
                    .setCancelable(false)
                    .setContent(context.getString(ResourceIds.StringRes2.openad_wifi_tips_content))
                    .setCancelText(context.getString(ResourceIds.StringRes2.openad_wifi_tips_cancel))
                    .setConfirmText(context.getString(ResourceIds.StringRes2.openad_wifi_tips_sure))
                    .setListener(new WifiTipsDialog.WifiTipsListener() {
                        @Override
                        public void onClick(boolean shouldCancel) {
                            if (DEBUG) {
                                LogUtils.d(LOG_TAG, "[system download]  clicked download.");
                            }
                            // Cancelling skips the download, but the listener is told the dialog
                            // closed either way.
                            if (!shouldCancel) {
                                startDownloadNow();
                            }
                            updateState(!shouldCancel);
                            notifyListener(false);
                        }
                    })
                    .create(context).show();

            // Sent as soon as the dialog is shown, before the user answers.
            notifyListener(true);

            // Set even if the user later cancels, so the next click goes straight to
            // startDownloadNow.
            downloadInfo.setOpened(true);
        }
    }

    /**
     * Shows a toast for the current download state and stores the fresh install state.
     */
    private void notifyDownloadState() {
        // The flag was last written from an isPackageInstalled result, here or in updateText, so
        // comparing it with the fresh check finds a change in install state.
        boolean isInstalled = downloadInfo.isInstalling();
        boolean newIsInstalled = DownloadInfo.isPackageInstalled(downloadInfo);
        LogUtils.d(LOG_TAG, "isInstalled:" + isInstalled + ",newIsInstalled:" + newIsInstalled);
        // Example: installed before but not now, because the app was removed. If the file is still
        // downloaded the toast offers to install, otherwise it asks to download again. In any
        // other case a toast shows only while a download is running.
        if (isInstalled && !newIsInstalled) {
            if (SystemDownloader.getInstance().isDownloaded(downloadInfo)) {
                ToastUtils.makeText(AdContextHolder.getInstance().getContext(), ResourceIds.StringRes2.openad_reward_download_2install, Toast.LENGTH_SHORT).show();
            } else {
                ToastUtils.makeText(AdContextHolder.getInstance().getContext(), ResourceIds.StringRes2.openad_reward_download_again, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (SystemDownloader.getInstance().isDownloading(downloadInfo)) {
                LogUtils.d(LOG_TAG, "called  downloading toast:");
                ToastUtils.makeText(AdContextHolder.getInstance().getContext(), ResourceIds.StringRes2.openad_reward_downloading, Toast.LENGTH_SHORT).show();
            }
        }
        // Stored after the toasts so the next click compares against this result.
        downloadInfo.setInstalling(newIsInstalled);
    }

    private void notifyListener(boolean isShowing) {
        if (listener != null) {
            listener.onFinish(isShowing);
        }


    }

    /**
     * If the app is not installed and neither downloading nor downloaded, the current label stays
     * as it is.
     */
    private void updateText(boolean isInstalled) {
        if (isInstalled) {
            downloadInfo.setInstalling(isInstalled);
            setText(ResourceIds.StringRes2.openad_reward_ad_open);
        } else {
            if (SystemDownloader.getInstance().isDownloading(downloadInfo)) {
                setText(ResourceIds.StringRes2.openad_reward_downloading);
            } else if (SystemDownloader.getInstance().isDownloaded(downloadInfo)) {
                setText(ResourceIds.StringRes2.openad_reward_download_succ);
            }
        }
    }

    /**
     * Relabels from the downloader's state right after the request; the flag passed in was
     * refreshed by notifyDownloadState.
     */
    private void startDownloadNow() {
        SystemDownloader.getInstance().download(downloadInfo);
        updateText(downloadInfo.isInstalling());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Skipped without info or url, since the registration is keyed by url.
        if (downloadInfo == null || TextUtils.isEmpty(downloadInfo.getUrl())) {
            return;
        }
        SystemDownloader.getInstance().removeListener(downloadInfo.getUrl());
    }
}
