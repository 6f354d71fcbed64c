/*
 * Adapts one Toutiao express feed ad to the app's InfoflowAdDataImpl and sends exposure and click
 * events to an OnMonitEventListener. The constructor registers interaction and download listeners
 * on the SDK ad, and each callback is passed on to adData only while it is non-null. buildAdData
 * creates adData from the ad's view and then attaches a notify listener, so preload, render and
 * destroy requests come back into this adapter. Exposure is reported at most once per adapter, and
 * only after onAdPre has run. The monitor is called on clicks whether or not adData exists.
 */
package com.renvozo.openad.toutiaolib;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.renvozo.openad.ads.infoflow.InfoflowAdDataImpl;
import com.renvozo.openad.ads.inner.listener.InfoFlowAdDataNotifyListener;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.analyze.OnMonitEventListener;

import java.lang.ref.WeakReference;

public class ToutiaoInfoflowAdapter {

    private TTNativeExpressAd expressAd;
    private OnMonitEventListener monitorListener;
    private boolean showReported = false;//请求当前广告是否已经上报过
    private boolean adPreloaded = false;//广告是否被预加载 参考 @{onAdPre}
    /**
     * Stays null until buildAdData runs and is cleared again by onDestroy. Each SDK callback
     * checks it before forwarding, so events that arrive outside that window are only logged.
     */
    private InfoflowAdDataImpl adData;
    /**
     * Held weakly so the adapter does not keep the Activity alive. When the Activity has been
     * collected, showDislike registers no dislike callback.
     */
    private WeakReference<Activity> activityRef;

    public ToutiaoInfoflowAdapter(TTNativeExpressAd expressAd, OnMonitEventListener onMonitEventListener, WeakReference<Activity> activityRef) {
        this.expressAd = expressAd;
        this.monitorListener = onMonitEventListener;
        this.activityRef = activityRef;
        // Listeners are attached here, before buildAdData, so SDK events that come early are still
        // received. They are logged and counted by the monitor but not forwarded, because adData
        // is still null.
        bindAdInteraction();
    }

    /**
     * Only has an effect after adData is assigned, which is why buildAdData calls it right after
     * creating adData. Calling it with adData null attaches nothing.
     */
    private void bindAdListener() {
        if (adData != null) {
            adData.setDestroyListener(new InfoFlowAdDataNotifyListener() {
                @Override
                public void onAdPre(boolean isAdPre) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] onAdPre .");
                    }
                    // The flag is set on every call, but only isAdPre true reports at once. For
                    // example, onAdPre(false) followed by onAdShow reports at onAdShow, and any
                    // later onAdShow reports nothing.
                    adPreloaded = true;
                    if (isAdPre) {
                        reportShow();
                    }
                }

                @Override
                public void onDestroy() {
                    if (expressAd != null) {
                        expressAd.destroy();
                    }
                    // With adData null, every later SDK callback stops forwarding to it. The
                    // expressAd field is cleared, so render() no longer reaches the destroyed ad.
                    expressAd = null;
                    adData = null;
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] onDestroy .");
                    }
                }

                /**
                 * 渲染广告
                 */
                @Override
                public void render(View view) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [tencent] render .mIsAdPre:" + adPreloaded);
                    }
                    // Asks the SDK to render. The result comes back through onRenderSuccess or
                    // onRenderFail, which forward to adData as renderSucc or renderFail.
                    if (expressAd != null) {
                        expressAd.render();
                    }
                }
            });
        }
    }

    /**
     * 信息流广告上报
     */
    private void reportShow() {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [toutiao] reportShow." + "mIsAdPre:" + adPreloaded + ",mShowReported:" + showReported);
        }
        // Reports only after onAdPre has run at least once; an onAdShow that arrives earlier
        // reports nothing. showReported is set once exposure has been reported.
        if (monitorListener != null && adPreloaded && !showReported) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [toutiao] reportShow. [onRenderExposured] sdkname:toutiao.");
            }
            monitorListener.onRenderExposured("toutiao");
            showReported = true;
        }
    }

    private void bindAdInteraction() {
        if (expressAd == null) {
            return;
        }
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                if (LogUtils.isEnabled) {
                    LogUtils.d(" [AdNetwork] [toutiao] onAdClicked ." + "null == infoFlowAdData:" + (adData == null));
                }
                // The click reaches the monitor even when adData is null. Only the forwarding to
                // adData depends on it.
                if (monitorListener != null) {
                    monitorListener.onClicked("toutiao");
                }
                if (adData != null) {
                    adData.onClick(view);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                if (LogUtils.isEnabled) {
                    LogUtils.d(" [AdNetwork] [toutiao] onAdShow." + "[onRenderExposured] sdkname:toutiao ." + "null == infoFlowAdData:" + (adData == null));
                }
                // Runs on every show, so the dislike callback is registered again with whatever
                // Activity the weak reference still holds. reportShow sends exposure only once,
                // because of the adPreloaded and showReported flags.
                showDislike();
                reportShow();
                if (adData != null) {
                    adData.onShow(view);
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                if(LogUtils.isEnabled){
                    LogUtils.d(" [AdNetwork] [toutiao] onRenderFail ." + "view = [" + view + "], s = [" + s + "], i = [" + i + "]");
                }
                if(adData != null){
                    adData.renderFail(view, s, i);
                }
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                if(LogUtils.isEnabled){
                    LogUtils.d(" [AdNetwork] [toutiao] onRenderSuccess ." + "view = [" + view + "], v = [" + v + "], v1 = [" + v1 + "]");
                }
                if(adData != null){
                    adData.renderSucc(view);
                }
            }

        });
        // Each download-state callback passes its arguments to the matching adData method
        // unchanged. Empty strings appear as "null" in the logs only.
        expressAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                if (LogUtils.isEnabled) {
                    LogUtils.d(" [AdNetwork] [toutiao] onIdle ." + "null == infoFlowAdData:" + (adData == null));
                }
                if (adData != null) {
                    adData.onIdle();
                }
            }

            @Override
            public void onDownloadActive(long l, long l1, String s, String s1) {
                if (LogUtils.isEnabled) {
                    LogUtils.d(" [AdNetwork] [toutiao] onDownloadActive ."
                            + "l:" + l
                            + ",l1:" + l1
                            + ",s:" + (TextUtils.isEmpty(s) ? "null" : s)
                            + ",s1:" + (TextUtils.isEmpty(s1) ? "null" : s1) + "null == infoFlowAdData:" + (adData == null)
                    );
                }
                if (adData != null) {
                    adData.onDownloadActive(l, l1, s, s1);
                }
            }

            @Override
            public void onDownloadPaused(long l, long l1, String s, String s1) {
                if (LogUtils.isEnabled) {
                    LogUtils.d(" [AdNetwork] [toutiao] onDownloadPaused ."
                            + "l:" + l
                            + ",l1:" + l1
                            + ",s:" + (TextUtils.isEmpty(s) ? "null" : s)
                            + ",s1:" + (TextUtils.isEmpty(s1) ? "null" : s1) + "null == bannerAdData:" + (adData == null)
                    );
                }
                if (adData != null) {
                    adData.onDownloadPause(l, l1, s, s1);
                }
            }

            @Override
            public void onDownloadFailed(long l, long l1, String s, String s1) {
                if (LogUtils.isEnabled) {
                    LogUtils.d(" [AdNetwork] [toutiao] onDownloadFailed ."
                            + "l:" + l
                            + ",l1:" + l1
                            + ",s:" + (TextUtils.isEmpty(s) ? "null" : s)
                            + ",s1:" + (TextUtils.isEmpty(s1) ? "null" : s1) + "null == bannerAdData:" + (adData == null)
                    );
                }
                if (adData != null) {
                    adData.onDownloadFailed(l, l1, s, s1);
                }
            }

            @Override
            public void onDownloadFinished(long l, String s, String s1) {
                if (LogUtils.isEnabled) {
                    LogUtils.d(" [AdNetwork] [toutiao] onDownloadFinished ."
                            + "l:" + l + ",s:" + (TextUtils.isEmpty(s) ? "null" : s)
                            + ",s1:" + (TextUtils.isEmpty(s1) ? "null" : s1) + "null == bannerAdData:"
                            + (adData == null));
                }
                if (adData != null) {
                    adData.onDownloadFinished(l, s, s1);
                }
            }

            @Override
            public void onInstalled(String s, String s1) {
                if (LogUtils.isEnabled) {
                    LogUtils.d(" [AdNetwork] [toutiao] onInstalled ."
                            + "s:" + (TextUtils.isEmpty(s) ? "null" : s)
                            + ",s1:" + (TextUtils.isEmpty(s1) ? "null" : s1) + "null == bannerAdData:"
                            + (adData == null));
                }
                if (adData != null) {
                    adData.onInstalled(s, s1);
                }
            }
        });
    }


    /**
     * 监听Dislike事件，处理点击自定义dislike的点击事件
     */
    private void showDislike() {
        if (expressAd == null) {
            return;
        }
        // get() is called twice. The null check and the value passed to the SDK come from separate
        // reads of the weak reference.
        if (activityRef != null && activityRef.get() != null) {
            expressAd.setDislikeCallback(activityRef.get(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] DislikeInteractionCallback onCancel.");
                    }
                }

                @Override
                public void onSelected(int position, String s) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] DislikeInteractionCallback onSelected."
                                + "i:" + position
                                + ",s:" + (TextUtils.isEmpty(s) ? "null" : s)
                        );
                    }
                    // The view handed to onClose is read from expressAd at selection time. adData
                    // is non-null here only before onDestroy, and expressAd is also non-null in
                    // that window.
                    if (adData != null) {
                        adData.onClose(expressAd.getExpressAdView());
                    }
                }

                @Override
                public void onRefuse() {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [toutiao] DislikeInteractionCallback onRefuse.");
                    }
                }
            });
        }
    }

    /**
     * 构建InfoFlowAdData给外部使用
     */
    public InfoflowAdDataImpl buildAdData() {
        // expressAd must be non-null here because it is dereferenced directly. A second call
        // replaces adData and attaches a new notify listener, and from then on SDK callbacks go
        // only to the new object.
        adData = new InfoflowAdDataImpl(expressAd.getExpressAdView());
        bindAdListener();
        return adData;
    }

}
