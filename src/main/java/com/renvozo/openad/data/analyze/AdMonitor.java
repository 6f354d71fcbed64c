package com.renvozo.openad.data.analyze;

import com.renvozo.openad.data.bean.pb.SdkBidResponseOuterClass.SdkBidResponse.Impression.MaterialMeta.Monitor;

/**
 * Reports each event of one ad to both of its monitor's URL lists: the ad server's own and the
 * third party's.
 */
public class AdMonitor implements OnMonitEventListener {
    private final OnMonitEventListener nativeTracker;
    private final OnMonitEventListener thirdTracker;
    private final String requestId;

    public AdMonitor(Monitor monitor, String requestId, String adId) {
        Monitor m = monitor == null ? Monitor.getDefaultInstance() : monitor;
        this.requestId = requestId;
        nativeTracker = new ImpressionTrackListener(m.getNative(), adId);
        thirdTracker = new ImpressionTrackListener(m.getThird(), adId);
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public void onRenderExposured(String adnetworkId) {
        nativeTracker.onRenderExposured(adnetworkId);
        thirdTracker.onRenderExposured(adnetworkId);
    }

    @Override
    public void onVisibleExposured(String adnetworkId) {
        nativeTracker.onVisibleExposured(adnetworkId);
        thirdTracker.onVisibleExposured(adnetworkId);
    }

    @Override
    public void onClicked(String adnetworkId) {
        nativeTracker.onClicked(adnetworkId);
        thirdTracker.onClicked(adnetworkId);
    }

    @Override
    public void onPlayStarted(String adnetworkId) {
        nativeTracker.onPlayStarted(adnetworkId);
        thirdTracker.onPlayStarted(adnetworkId);
    }

    @Override
    public void onPlayPaused(long t, String adnetworkId) {
        nativeTracker.onPlayPaused(t, adnetworkId);
        thirdTracker.onPlayPaused(t, adnetworkId);
    }

    @Override
    public void onPlayResumed(long t, String adnetworkId) {
        nativeTracker.onPlayResumed(t, adnetworkId);
        thirdTracker.onPlayResumed(t, adnetworkId);
    }

    @Override
    public void onPlayCompleted(long t, String adnetworkId) {
        nativeTracker.onPlayCompleted(t, adnetworkId);
        thirdTracker.onPlayCompleted(t, adnetworkId);
    }

    @Override
    public void onDownloadStarted(String adnetworkId) {
        nativeTracker.onDownloadStarted(adnetworkId);
        thirdTracker.onDownloadStarted(adnetworkId);
    }

    @Override
    public void onDownloadPaused(String adnetworkId) {
        nativeTracker.onDownloadPaused(adnetworkId);
        thirdTracker.onDownloadPaused(adnetworkId);
    }

    @Override
    public void onDownloadResumed(String adnetworkId) {
        nativeTracker.onDownloadResumed(adnetworkId);
        thirdTracker.onDownloadResumed(adnetworkId);
    }

    @Override
    public void onDownloadCompleted(String adnetworkId) {
        nativeTracker.onDownloadCompleted(adnetworkId);
        thirdTracker.onDownloadCompleted(adnetworkId);
    }

    @Override
    public void onDownloadFailed(String adnetworkId) {
        nativeTracker.onDownloadFailed(adnetworkId);
        thirdTracker.onDownloadFailed(adnetworkId);
    }

    @Override
    public void onInstallCompleted(String adnetworkId) {
        nativeTracker.onInstallCompleted(adnetworkId);
        thirdTracker.onInstallCompleted(adnetworkId);
    }

    @Override
    public void onDeeplinkOpened(String adnetworkId) {
        nativeTracker.onDeeplinkOpened(adnetworkId);
        thirdTracker.onDeeplinkOpened(adnetworkId);
    }

    @Override
    public void onLoad3rdSdk(int code, String msg, String adnetworkId) {
        nativeTracker.onLoad3rdSdk(code, msg, adnetworkId);
        thirdTracker.onLoad3rdSdk(code, msg, adnetworkId);
    }

    @Override
    public void onAdPre(String adnetworkId) {
        nativeTracker.onAdPre(adnetworkId);
        thirdTracker.onAdPre(adnetworkId);
    }
}
