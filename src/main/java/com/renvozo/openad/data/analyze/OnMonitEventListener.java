package com.renvozo.openad.data.analyze;

/**
 * Tracking events of one ad, each reported to the tracking URLs of its ad data.
 */
public interface OnMonitEventListener {
    void onRenderExposured(String adnetworkId);

    void onVisibleExposured(String adnetworkId);

    void onClicked(String adnetworkId);

    void onPlayStarted(String adnetworkId);

    void onPlayPaused(long t, String adnetworkId);

    void onPlayResumed(long t, String adnetworkId);

    void onPlayCompleted(long t, String adnetworkId);

    void onDownloadStarted(String adnetworkId);

    void onDownloadPaused(String adnetworkId);

    void onDownloadResumed(String adnetworkId);

    void onDownloadCompleted(String adnetworkId);

    void onDownloadFailed(String adnetworkId);

    void onInstallCompleted(String adnetworkId);

    void onDeeplinkOpened(String adnetworkId);

    void onLoad3rdSdk(int code, String msg, String adnetworkId);

    void onAdPre(String adnetworkId);
}
