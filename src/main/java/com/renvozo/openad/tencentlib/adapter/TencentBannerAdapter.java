/*
 * Wraps the third-party UnifiedBannerView so that the ad layer sees it as a BannerAdDataImpl.
 * createBannerView builds the SDK view with a BannerAdListener2, puts it in a FrameLayout on the
 * main thread, and wraps that container in the ad data. The nested listener forwards SDK events to
 * three places: success or failure to adNetwork, click, close and show to bannerAdData, and click
 * and exposure reports to reportBean. One exposure is reported only after two separate signals
 * have both arrived, the ad data's onAdPre and the SDK's onADExposure, in either order.
 */
package com.renvozo.openad.tencentlib.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvozo.openad.ads.banner.BannerAdDataImpl;
import com.renvozo.openad.ads.inner.listener.AdDataNotifyListner;
import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdn;
import com.renvozo.openad.ads.thirdsdk.bean.AdRequestParams;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.ThreadUtils;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.MeituAdManager;
import com.renvozo.openad.data.analyze.OnMonitEventListener;
import com.renvozo.openad.data.bean.adn.AdSize;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

/**
 * One instance serves one banner request, and its fields are shared between the destroy listener
 * and BannerAdListener2.
 */
public class TencentBannerAdapter extends BaseAdLoader {

    /**
     * Copied once at class load, so the nested listener's log calls follow the value
     * LogUtils.isEnabled had at that moment.
     */
    private static final boolean debugEnabled = LogUtils.isEnabled;
    private UnifiedBannerView bannerView;
    private FrameLayout container;
    private BannerAdDataImpl bannerAdData;
    /**
     * Guards reportShow so that the exposure is reported at most once per adapter.
     */
    private boolean reportShown = false;
    /**
     * Set by the ad data's onAdPre callback; the first of the two conditions for reporting an
     * exposure.
     */
    private boolean adPrepared = false;
    /**
     * Set by the SDK's onADExposure callback; the second condition, so either event may come
     * first.
     */
    private boolean renderInvoked = false;
    private OnMonitEventListener reportBean;

    public TencentBannerAdapter(AdRequestParams adRequestParams, IAdn iAdn) {
        super(adRequestParams, iAdn);
        // A null iAdn leaves reportBean null, and every report call below checks for that.
        reportBean = null != iAdn ? iAdn.getReportBean() : null;
    }

    /**
     * Converts dp to pixels with the screen density and rounds to nearest, e.g. 50dp at density
     * 2.0 gives 100.5 cast to 100, and 33dp at 1.5 gives 49.5 + 0.5 = 50.
     */
    public static int dpToPx(float dp) {
        float scale = MeituAdManager.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Has effect only after bannerAdData exists, which is why createBannerView calls it right
     * after building the ad data.
     */
    private void bindDestroyListener() {
        if (null != bannerAdData) {
            bannerAdData.setDestroyListener(new AdDataNotifyListner() {
                @Override
                public void onAdPre(boolean isShowCallbackInvoked) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [tencent] onAdPre "
                                + ".isShowCallbackInvoked:" + isShowCallbackInvoked
                                + ",mIsRenderInvoked:" + renderInvoked);
                    }
                    // Records the first condition, then reports now only if the SDK exposure
                    // already arrived; otherwise onADExposure will trigger the report later.
                    adPrepared = true;
                    if (renderInvoked) {
                        reportShow();
                    }
                }

                @Override
                public void onDestroy() {
                    if (container != null) {
                        container = null;
                    }
                    // Destroys the SDK view, but the bannerView field keeps its reference;
                    // bannerAdData is cleared so later SDK callbacks skip their ad-data calls.
                    if (bannerView != null) {
                        bannerView.destroy();
                    }
                    bannerAdData = null;
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [tencent] onDestroy .");
                    }
                }
            });
        }
    }

    private void reportShow() {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetw:ork] [tencent] reportShow."
                    + "mIsAdPre:" + adPrepared + ",mShowReported:" + reportShown
                    + ",mIsRenderInvoked:" + renderInvoked);
        }
        // All three checks must pass: a reporter exists, onAdPre has fired, and nothing has been
        // reported yet; renderInvoked is not checked here because every caller already ensures it.
        if (null != reportBean && adPrepared && !reportShown) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [tencent] reportShow. [onRenderExposured] sdkname:tencent.");
            }
            reportBean.onRenderExposured("gdt");
            reportShown = true;
        }
    }

    public UnifiedBannerView createBannerView() {
        // Returns null without creating anything when the request is invalid or has no image size;
        // the layout itself is sized from getAdSize, not from the image size.
        if (isRequestValid() && requestParams.getImageSize() != null) {
            bannerView = new UnifiedBannerView(requestParams.getActivity(),
                    requestParams.getAppid(), requestParams.getAdPosId(), new BannerAdListener2());
            container = new FrameLayout(requestParams.getActivity());
            final AdSize adSize = requestParams.getAdSize();
            // The view is attached on the main thread, possibly after this method returns, so the
            // container can be handed to the ad data before it has its child.
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    // A missing or non-positive width fills the parent and a missing or
                    // non-positive height wraps content, e.g. an AdSize of 320x0 gives 320dp wide
                    // by wrap_content high, centred.
                    container.addView(bannerView,
                            new FrameLayout.LayoutParams(adSize != null && adSize.getWidth() > 0 ? dpToPx(adSize.getWidth()) : ViewGroup.LayoutParams.MATCH_PARENT
                                    , adSize != null && adSize.getHeight() > 0 ? dpToPx(adSize.getHeight()) : ViewGroup.LayoutParams.WRAP_CONTENT
                                    , Gravity.CENTER));
                }
            });
            // The ad data owns the container, and the destroy listener bound next ties its
            // lifecycle to the SDK view.
            bannerAdData = new BannerAdDataImpl(container);
            bindDestroyListener();
            return bannerView;
        }

        return null;
    }

    /**
     * Receives SDK callbacks and reads the adapter's fields; it is the only link back to
     * adNetwork.
     */
    private class BannerAdListener2 implements UnifiedBannerADListener {

        @Override
        public void onADClicked() {
            if (debugEnabled) {
                LogUtils.d("TenBannerAdLoadInteractive", "onADClicked() called");
            }
            if (reportBean != null) {
                reportBean.onClicked("gdt");
            }
            if (bannerAdData != null) {
                bannerAdData.onAdClick(bannerView);
            }
        }

        @Override
        public void onADCloseOverlay() {
            if (debugEnabled) {
                LogUtils.d("TenBannerAdLoadInteractive", "onADCloseOverlay() called");
            }
        }

        @Override
        public void onADClosed() {
            if (debugEnabled) {
                LogUtils.d("TenBannerAdLoadInteractive", "onADClosed() called");
            }
            if (bannerAdData != null) {
                bannerAdData.onClose();
            }
        }

        @Override
        public void onADExposure() {
            // Marks the second condition before calling reportShow, which reports only if onAdPre
            // has already set adPrepared.
            renderInvoked = true;
            if (debugEnabled) {
                LogUtils.d("TenBannerAdLoadInteractive", "onADExposure() called."
                        + "mIsRenderInvoked:" + renderInvoked + ",will invoke reportShow");
            }
            reportShow();
        }

        @Override
        public void onADLeftApplication() {
            if (debugEnabled) {
                LogUtils.d("TenBannerAdLoadInteractive", "onADLeftApplication() called");
            }
        }

        @Override
        public void onADOpenOverlay() {
            if (debugEnabled) {
                LogUtils.d("TenBannerAdLoadInteractive", "onADOpenOverlay() called");
            }
        }

        @Override
        public void onADReceive() {
            if (debugEnabled) {
                LogUtils.d("TenBannerAdLoadInteractive", "onADReceive() called mAdNetwork: " + adNetwork);
            }
            // Success is handed over once: adNetwork is cleared afterwards, so a repeated receive
            // or a later onNoAD no longer notifies it.
            if (adNetwork != null) {
                adNetwork.on3rdSdkSucc(bannerAdData);
            }
            if (bannerAdData != null) {
                bannerAdData.onAdShow(container);
            }
            adNetwork = null;
        }

        @Override
        public void onNoAD(AdError adError) {
            if (debugEnabled) {
                LogUtils.d("TenBannerAdLoadInteractive", "onNoAD() called with: msg = [" + adError.getErrorMsg() +
                        "], code = [" + adError.getErrorCode() + "]");
            }
            if (adNetwork != null) {
                // The SDK's error code and message are packed into the message text under fixed
                // code -2106; adNetwork is then cleared as in onADReceive.
                adNetwork.on3rdSdkFail(new MeituAdException(-2106,
                        "i:" + adError.getErrorCode() + ",s:" + adError.getErrorMsg()));
            }
            adNetwork = null;
        }
    }

}
