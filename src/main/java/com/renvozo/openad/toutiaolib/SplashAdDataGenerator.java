/*
 * Wraps a loaded toutiao splash ad so the app can show it and hear its events. The constructor
 * posts the SDK's splash view into the given container on the main UI thread. It also registers
 * download and interaction listeners on the SDK ad. createSplashAdData then builds the
 * SplashAdDataImpl that those listeners forward to and hooks its destroy callback. Until that
 * call, and again after onDestroy or onAdTimeOver, splashAdData is null and events are only
 * logged. Clicks and the first show also go to the report listener, which onDestroy clears.
 */
package com.renvozo.openad.toutiaolib;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.renvozo.openad.ads.inner.listener.AdDataNotifyListner;
import com.renvozo.openad.ads.splash.SplashAdDataImpl;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.ThreadUtils;
import com.renvozo.openad.data.analyze.OnMonitEventListener;

public class SplashAdDataGenerator {
    /**
     * Kept for the life of this generator; its listeners are never removed here.
     */
    private TTSplashAd ttSplashAd;
    /**
     * Null before createSplashAdData and after destroy or time-over. Every forward below checks
     * it.
     */
    private SplashAdDataImpl splashAdData;
    /**
     * Cleared only by the destroy callback, so reports continue after a time-over.
     */
    private OnMonitEventListener reportListener;


    public SplashAdDataGenerator(final TTSplashAd ttSplashAd, final ViewGroup container, OnMonitEventListener reportListener) {
        this.ttSplashAd = ttSplashAd;
        this.reportListener = reportListener;
        // The outer check avoids posting work that could not add anything. The inner check repeats
        // it when the Runnable runs, which may be after the constructor has returned.
        if (null != ttSplashAd && null != ttSplashAd.getSplashView() && null != container) {
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    if (null != ttSplashAd && null != ttSplashAd.getSplashView() && null != container) {
                        container.addView(ttSplashAd.getSplashView());
                        if (LogUtils.isEnabled) {
                            LogUtils.d(" [AdNetwork]" + " [toutiao] SplashAdDataGenerator .added view to container.");
                        }
                    }
                }
            });
        }
        // Listeners are bound whenever ttSplashAd is non-null, even if the view was not added.
        // Events can therefore arrive before createSplashAdData and are only logged.
        bindDownloadListener();
    }

    /**
     * Has no effect unless splashAdData is already set, which is why createSplashAdData assigns it
     * first.
     */
    private void bindDestroyListener() {
        if (null != splashAdData) {
            splashAdData.setDestroyListener(new AdDataNotifyListner() {
                @Override
                public void onAdPre(boolean isShowCallbackInvoked) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] onAdPre ." + "isShowCallbackInvoked:" + isShowCallbackInvoked);
                    }
                }

                @Override
                public void onDestroy() {
                    // Dropping both references turns every SDK forward into a no-op. The SDK ad
                    // and its listeners stay registered.
                    splashAdData = null;
                    reportListener = null;
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] SplashAdDataGenerator .added view to container.");
                    }
                }
            });
        }
    }

    private void bindDownloadListener() {
        if (null != ttSplashAd) {
            // Each download callback passes the SDK's raw arguments through unchanged. Logs show
            // empty strings as "null".
            ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onDownloadActive(long l, long l1, String s, String s1) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] onDownloadActive ." + "l:" + l + "," + "l1:" + l1 + "," + "s:" + (TextUtils.isEmpty(s) ? "null" : s) + "," + "s1:" + (TextUtils.isEmpty(s1) ? "null" : s1)
                                + "null == splashAdData:" + (null == splashAdData));
                    }
                    if (null != splashAdData) {
                        splashAdData.onDownloadActive(l, l1, s, s1);
                    }
                }

                @Override
                public void onDownloadFailed(long l, long l1, String s, String s1) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] onDownloadFailed ." + "l:" + l + "," + "l1:" + l1 + "," + "s:" + (TextUtils.isEmpty(s) ? "null" : s) + "," + "s1:" + (TextUtils.isEmpty(s1) ? "null" : s1)
                                + "null == splashAdData:" + (null == splashAdData));
                    }
                    if (null != splashAdData) {

                        splashAdData.onDownloadFailed(l, l1, s, s1);
                    }

                }

                @Override
                public void onDownloadFinished(long l, String s, String s1) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] onDownloadFinished ." + "l:" + l + "," + "s:" + (TextUtils.isEmpty(s) ? "null" : s) + "," + "s1:" + (TextUtils.isEmpty(s1) ? "null" : s1)
                                + "null == splashAdData:" + (null == splashAdData));
                    }
                    if (null != splashAdData) {

                        splashAdData.onDownloadFinished(l, s, s1);
                    }

                }

                @Override
                public void onDownloadPaused(long l, long l1, String s, String s1) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] onDownloadPaused ." + "l:" + l + "," + "l1:" + l1 + "," + "s:" + (TextUtils.isEmpty(s) ? "null" : s) + "," + "s1:" + (TextUtils.isEmpty(s1) ? "null" : s1)
                                + "null == splashAdData:" + (null == splashAdData));
                    }
                    if (null != splashAdData) {

                        splashAdData.onDownloadPause(l, l1, s, s1);
                    }

                }

                @Override
                public void onIdle() {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] onIdle ." + "null == splashAdData:" + (null == splashAdData));
                    }
                    if (null != splashAdData) {
                        splashAdData.onIdle();
                    }

                }

                @Override
                public void onInstalled(String s, String s1) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] onInstalled ." + "s:" + (TextUtils.isEmpty(s) ? "null" : s) + "," + "s1:" + (TextUtils.isEmpty(s1) ? "null" : s1)
                                + "null == splashAdData:" + (null == splashAdData));
                    }
                    if (null != splashAdData) {

                        splashAdData.onInstalled(s, s1);
                    }
                }
            });
            ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                // A per-listener flag, so onRenderExposured fires at most once even if the SDK
                // reports show repeatedly. It stays true after the report listener is cleared.
                private boolean exposured;

                @Override
                public void onAdClicked(View view, int i) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] onAdClicked ." + "view ==null:" + (null == view ? "null" : view) + "," + "landingType:" + i + ", null  == splashAdData:" + (null == splashAdData));
                    }
                    if (null != splashAdData) {
                        splashAdData.onClick(view);
                    }
                    // Unlike exposure, a click is reported every time it happens.
                    if (null != reportListener) {
                        reportListener.onClicked("toutiao");
                    }
                }

                @Override
                public void onAdShow(View view, int i) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] onAdShow ." + "view ==null:" + (null == view ? "null" : view) + "," + "landingType:" + i + ", null  == splashAdData:" + (null == splashAdData));
                    }

                    if (null != splashAdData) {
                        splashAdData.onShow(view);
                    }
                    // Only the first show with a live report listener counts. If reportListener is
                    // null on the first show, a later show can still report.
                    if (null != reportListener && !exposured) {
                        reportListener.onRenderExposured("toutiao");
                        exposured = true;
                    }

                }

                @Override
                public void onAdSkip() {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] onAdSkip ." + " null  == splashAdData:" + (null == splashAdData));
                    }

                    if (null != splashAdData) {
                        splashAdData.onSkip();
                    }

                }

                @Override
                public void onAdTimeOver() {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] onAdTimeOver ." + " null  == splashAdData:" + (null == splashAdData));
                    }
                    if (null != splashAdData) {
                        splashAdData.onAdTimeOver();
                    }
                    // After forwarding, the data object is released. Clicks after time-over still
                    // reach reportListener, but not splashAdData.
                    splashAdData = null;
                }
            });


        }
    }


    /**
     * Call this once. Each call replaces splashAdData and binds a new destroy callback. Any
     * earlier object's destroy callback still nulls the current field, because it writes to the
     * same generator.
     */
    public SplashAdDataImpl createSplashAdData() {
        this.splashAdData = new SplashAdDataImpl();
        bindDestroyListener();
        return splashAdData;
    }

}
