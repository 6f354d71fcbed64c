/*
 * Starts Tencent SDK loads for splash, banner, info-flow or reward-video ads and reports failures
 * to the IAdn passed in. Every load method first stores that IAdn and runs preCheck, which reports
 * missing params itself. The SDK objects are then built with adapters or listeners that deliver
 * later results to the same IAdn. Exceptions thrown while building or starting a load become
 * on3rdSdkFail calls. Splash and banner keep their SDK object in a field and load only while that
 * field is null, so one instance loads each of them at most once.
 */
package com.renvozo.openad.tencentlib.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdn;
import com.renvozo.openad.ads.thirdsdk.bean.AdRequestParams;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.ThreadUtils;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.bean.adn.AdSize;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

public class AdLoader {

    /**
     * Copied once when the class loads. Lines that test it keep the value LogUtils.isEnabled had
     * at that time, unlike lines that read LogUtils.isEnabled directly.
     */
    private static final boolean logEnabled = LogUtils.isEnabled;
    /**
     * Info-flow width used when the request has no AdSize.
     */
    private final int defaultWidth = 100;

    private UnifiedBannerView bannerView;
    private SplashAD splashAd;
    /**
     * Set at the start of each load method; preCheck and reportFailure report through it.
     */
    private IAdn adNetwork;

    /**
     * Wraps an exception message in a -2106 error. It does nothing when no IAdn is set.
     */
    private void reportFailure(String msg) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent] onFailure.");
        }
        if (null != adNetwork) {
            adNetwork.on3rdSdkFail(new MeituAdException(
                    -2106
                    , msg));
        }

    }

    /**
     * Returns false and reports -2105 when the params, ad position id, app id or activity is
     * missing. With a null IAdn it returns false without reporting, since no one can be told.
     */
    private boolean preCheck(AdRequestParams requestParams) {
        boolean invalid = (null == requestParams || null == adNetwork
                || TextUtils.isEmpty(requestParams.getAdPosId())
                || TextUtils.isEmpty(requestParams.getAppid())
                || null == requestParams.getActivity());
        if (invalid) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [tencent] preCheck  invoked. so return failure.");
            }
            if (null != adNetwork) {
                adNetwork.on3rdSdkFail(new MeituAdException(-2105, " null params."));
            }
            return false;
        }
        return true;
    }

    public void loadSplash(final AdRequestParams requestParams, final IAdn adnCallback) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent] loadSplash  invoked.(null == requestParams):" + (null == requestParams ? "null" : requestParams.toString()));
        }
        // Stored before preCheck so that its failure can be reported.
        adNetwork = adnCallback;
        boolean valid = preCheck(requestParams);
        if (!valid) {
            return;
        }
        // With no container the method returns here and sends no callback at all.
        if(null == requestParams.getViewGroup()){
            return;
        }
        if (null == splashAd) {
            // The splash is built and fetched on the main thread, so this method returns before
            // the SDK starts and any error arrives later.
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {

                    try {
                        // A null result from the adapter is reported below as -2105.
                        splashAd = new TencentSplashAdapter(requestParams, adNetwork).createSplashAD();
                        if (null == splashAd && null != adNetwork) {
                            adNetwork.on3rdSdkFail(new MeituAdException(-2105, " tencent sdk not usefull."));
                            return;
                        }
                        splashAd.fetchAndShowIn(requestParams.getViewGroup());
                    } catch (Throwable e) {
                        if (logEnabled) {
                            LogUtils.d("TenAdTemplateApi", "run() called tencent e " + e.toString());
                        }
                        if (null != adNetwork) {
                            adNetwork.on3rdSdkFail(new MeituAdException(-2105, " tencent sdk not usefull. e" + (e.toString())));
                        }
                    }

                }
            });

        }
    }


    public void loadBanner(AdRequestParams requestParams, IAdn adnCallback) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent] loadBanner  invoked.(null == requestParams):" + (null == requestParams ? "null" : requestParams.toString()));
        }
        adNetwork = adnCallback;
        boolean valid = preCheck(requestParams);
        if (!valid) {
            return;
        }
        // Unlike splash, the banner is built and loaded on the calling thread, so any exception is
        // caught and reported before this method returns.
        if (null == bannerView) {
            try {
                TencentBannerAdapter bannerAdapter = new TencentBannerAdapter(requestParams, adNetwork);
                bannerView = bannerAdapter.createBannerView();
                if (null == bannerView && null != adnCallback) {
                    adnCallback.on3rdSdkFail(new MeituAdException(
                            -2105
                            , " tencent sdk not usefull."));
                    return;
                }
                bannerView.setRefresh(0);
                bannerView.loadAD();
            } catch (Throwable e) {
                if (logEnabled) {
                    LogUtils.d("TenAdTemplateApi", "loadBanner() called with: e = [" + e.toString() + "]");
                }
                LogUtils.printStackTrace(e);
                reportFailure(e.toString());
            }
        }
    }


    public void loadInfoFlow(AdRequestParams requestParams, IAdn adnCallback) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent] loadInfoFlow  invoked.(null == requestParams):" + (null == requestParams ? "null" : requestParams.toString()));
        }
        adNetwork = adnCallback;
        boolean valid = preCheck(requestParams);
        if (!valid) {
            return;
        }
        // Example: with no AdSize the call builds ADSize(100, WRAP_CONTENT). An AdSize of 300 by
        // 200 builds ADSize(300, 200).
        AdSize size = requestParams.getAdSize();
        try {
            // A new InfoFlowListener per request receives the SDK callbacks and passes the loaded
            // view on to adnCallback.
            NativeExpressAD expressAD = new NativeExpressAD(requestParams.getActivity()
                    , new ADSize(null == size ? defaultWidth : size.getWidth(), null == size ? ViewGroup.LayoutParams.WRAP_CONTENT : size.getHeight())
                    , requestParams.getAppid(), requestParams.getAdPosId(), new InfoFlowListener(requestParams, adnCallback));
            expressAD.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.Default);
            // One ad is requested, and InfoFlowListener uses only the first view returned.
            expressAD.loadAD(1);
        } catch (Throwable e) {
            if (logEnabled) {
                LogUtils.d("TenAdTemplateApi", "loadInfoFlow() called with: e = [" + e.toString() + "]");
            }
            LogUtils.printStackTrace(e);
            reportFailure(e.toString());
        }
    }


    public void loadRewardVideo(AdRequestParams requestParams, IAdn adnCallback) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent] loadRewardVideo  invoked.(null == requestParams):" + (null == requestParams ? "null" : requestParams.toString()));
        }
        adNetwork = adnCallback;
        boolean valid = preCheck(requestParams);
        if (!valid) {
            return;
        }

        try {
            // The adapter is created first because RewardVideoAD takes it as its listener. It gets
            // the ad object before loadAD, so it already holds it when callbacks begin.
            TencentRewardVideoAdapter rewardVideoAdapter = new TencentRewardVideoAdapter(adnCallback, requestParams);
            RewardVideoAD rewardVideoAD = new RewardVideoAD(requestParams.getActivity(), requestParams.getAppid()
                    , requestParams.getAdPosId(), rewardVideoAdapter);
            rewardVideoAdapter.createRewardAdData(rewardVideoAD);
            rewardVideoAD.loadAD();

        } catch (Throwable e) {
            if (logEnabled) {
                LogUtils.d("TenAdTemplateApi", "loadInfoFlow() called with: e = [" + e.toString() + "]");
            }
            LogUtils.printStackTrace(e);
            reportFailure(e.toString());
        }
    }

}
