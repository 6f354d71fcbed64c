/*
 * Wraps one loaded TTNativeExpressAd as a BannerAdDataImpl and forwards SDK events to it. The
 * constructor binds the interaction and download listeners at once. buildBannerAdData then creates
 * the data object from the express view and attaches a notify listener, through which the host
 * triggers rendering and destruction. The show report goes to the monitor listener at most once,
 * and only after onAdPre has run, whichever of onAdPre or the SDK's onAdShow comes last. SDK
 * events arriving before buildBannerAdData or after onDestroy reach only the logs and the click
 * report, since bannerAdData is null then.
 */
package com.renvozo.openad.toutiaolib;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.renvozo.openad.ads.banner.BannerAdDataImpl;
import com.renvozo.openad.ads.inner.listener.AdDataNotifyListner;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.analyze.OnMonitEventListener;

import java.lang.ref.WeakReference;

/**
 * toutiao Banner广告对象包装类
 */
public class ToutiaoBannerAdWrapper {

    /**
     * Set after the first successful show report so repeated onAdShow or onAdPre calls do not
     * report again.
     */
    private boolean showReported = false;
    /**
     * Set by the host's onAdPre; reportShow refuses to report until it is true.
     */
    private boolean adPreloaded = false;
    /**
     * Null until buildBannerAdData and again after onDestroy. Every forwarder checks it, so events
     * outside that window are dropped.
     */
    private BannerAdDataImpl bannerAdData;

    private OnMonitEventListener reportListener;
    private WeakReference<Activity> activityRef;

    private TTNativeExpressAd expressAd;

    /**
     * Listeners are bound before bannerAdData exists, so buildBannerAdData must follow for events
     * to reach the banner data.
     */
    public ToutiaoBannerAdWrapper(TTNativeExpressAd ad, OnMonitEventListener reportListener, WeakReference<Activity> activity) {
        expressAd = ad;
        this.reportListener = reportListener;
        activityRef = activity;
        this.bindAdListeners();
    }

    /**
     * The express view is taken from the SDK ad at this point and the destroy/pre listener is
     * attached to the new data object.
     */
    public BannerAdDataImpl buildBannerAdData() {
        bannerAdData = new BannerAdDataImpl(expressAd.getExpressAdView());
        bindDestroyListener();
        return bannerAdData;
    }

    private void bindDestroyListener() {
        if (null != bannerAdData) {
            bannerAdData.setDestroyListener(new AdDataNotifyListner() {
                @Override
                public void onAdPre(boolean fillRenderInfo) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] onAdPre .");
                    }
                    adPreloaded = true;
                    if (null != expressAd) {
                        expressAd.render();
                    }
                    // Trace: onAdShow first finds adPreloaded false and skips; a later
                    // onAdPre(true) then reports. If onAdPre(false) comes first, the later
                    // onAdShow reports instead.
                    if (fillRenderInfo) {
                        reportShow();
                    }
                }

                @Override
                public void onDestroy() {
                    // Destroys the SDK ad and drops the data object so any late SDK callbacks
                    // become no-ops.
                    if (null != expressAd) {
                        expressAd.destroy();
                    }
                    bannerAdData = null;
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] onDestroy .");
                    }
                }
            });
        }
    }

    private void reportShow() {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [toutiao] reportShow.mIsAdPre:" + adPreloaded + ",mShowReported:" + showReported);
        }

        // All three must hold: a monitor listener, onAdPre already seen, and no earlier report.
        if (null != reportListener && adPreloaded && !showReported) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [toutiao] reportShow. [onRenderExposured] sdkname:toutiao.");
            }
            reportListener.onRenderExposured("toutiao");
            showReported = true;
        }
    }

    /**
     * 绑定广告交互事件与下载事件监听
     */
    private void bindAdListeners() {

        if (null != expressAd) {
            expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                @Override
                public void onAdClicked(View view, int type) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] onAdClicked .null == bannerAdData:" + (null == bannerAdData));
                    }
                    // The click is reported to the monitor even when the banner data is gone; only
                    // the forward to the data object needs it.
                    if (null != reportListener) {
                        reportListener.onClicked("toutiao");
                    }
                    if (null != bannerAdData) {
                        bannerAdData.onAdClick(view);
                    }
                }

                @Override
                public void onAdShow(View view, int type) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] onAdShow .mShowReported:" + showReported + ",null == bannerAdData:" + (null == bannerAdData));
                    }
                    //绑定dislike
                    bindDislikeCallback();
                    //上报show
                    reportShow();
                }

                @Override
                public void onRenderFail(View view, String s, int i) {
                    // Render failure is only logged; nothing is reported to the banner data or the
                    // monitor.
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] onRenderFail .view = [" + view + "], s = [" + s + "], i = [" + i + "]");
                    }
                }

                @Override
                public void onRenderSuccess(View view, float v, float v1) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] onRenderSuccess .view = [" + view + "], v = [" + v + "], v1 = [" + v1 + "]");
                    }
                    // A successful render, not the SDK's onAdShow, is what tells the banner data
                    // it is showing.
                    if (null != bannerAdData) {
                        bannerAdData.onAdShow(view);
                    }
                }
            });

            // Each download state is forwarded unchanged to the banner data when it exists.
            expressAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onDownloadActive(long l, long l1, String s, String s1) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] onDownloadActive .l:" + l + ",l1:" + l1 + ",s:" + (TextUtils.isEmpty(s) ? "null" : s) + ",s1:"
                                + (TextUtils.isEmpty(s1) ? "null" : s1) + "null == bannerAdData:" + (null == bannerAdData));
                    }
                    if (null != bannerAdData) {
                        bannerAdData.onDownloadActive(l, l1, s, s1);
                    }
                }

                @Override
                public void onDownloadFailed(long l, long l1, String s, String s1) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] onDownloadFailed .l:" + l + ",l1:" + l1 + ",s:" + (TextUtils.isEmpty(s) ? "null" : s) + ",s1:"
                                + (TextUtils.isEmpty(s1) ? "null" : s1) + "null == bannerAdData:" + (null == bannerAdData));
                    }
                    if (null != bannerAdData) {
                        bannerAdData.onDownloadFailed(l, l1, s, s1);
                    }
                }

                @Override
                public void onDownloadFinished(long l, String s, String s1) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] onDownloadFinished .l:" + l + ",s:" + (TextUtils.isEmpty(s) ? "null" : s) + ",s1:"
                                + (TextUtils.isEmpty(s1) ? "null" : s1) + "null == bannerAdData:" + (null == bannerAdData));
                    }
                    if (null != bannerAdData) {
                        bannerAdData.onDownloadFinished(l, s, s1);
                    }
                }

                @Override
                public void onDownloadPaused(long l, long l1, String s, String s1) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] onDownloadPaused .l:" + l + ",l1:" + l1 + ",s:" + (TextUtils.isEmpty(s) ? "null" : s) + ",s1:"
                                + (TextUtils.isEmpty(s1) ? "null" : s1) + "null == bannerAdData:" + (null == bannerAdData));
                    }
                    if (null != bannerAdData) {
                        bannerAdData.onDownloadPause(l, l1, s, s1);
                    }
                }

                @Override
                public void onIdle() {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] onIdle .null == bannerAdData:" + (null == bannerAdData));
                    }
                    if (null != bannerAdData) {
                        bannerAdData.onIdle();
                    }
                }

                @Override
                public void onInstalled(String s, String s1) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] onInstalled .s:" + (TextUtils.isEmpty(s) ? "null" : s) + ",s1:"
                                + (TextUtils.isEmpty(s1) ? "null" : s1) + "null == bannerAdData:" + (null == bannerAdData));
                    }
                    if (null != bannerAdData) {
                        bannerAdData.onInstalled(s, s1);
                    }
                }
            });
        }

    }

    /**
     * Skipped when the weak activity has been collected. Picking a dislike reason closes the
     * banner, while cancel and refuse are only logged.
     */
    private void bindDislikeCallback() {
        if (null != expressAd && null != activityRef && null != activityRef.get()) {
            expressAd.setDislikeCallback(activityRef.get(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] DislikeInteractionCallback onCancel.");
                    }
                }

                @Override
                public void onRefuse() {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] DislikeInteractionCallback onRefuse.");
                    }
                }

                @Override
                public void onSelected(int i, String s) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] DislikeInteractionCallback onSelected.i:" + i + ",s:" + (TextUtils.isEmpty(s) ? "null" : s));
                    }
                    if (null != bannerAdData) {
                        bannerAdData.onClose();
                    }
                }
            });
        }
    }

}
