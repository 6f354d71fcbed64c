/*
 * Builds a third-party SplashAD for a request and translates its callbacks into the ad layer's
 * SplashAdDataImpl. createSplashAD creates the ad data first and then the SDK object with a
 * SplashListener, so callbacks can find the ad data. The listener reports success to adNetwork on
 * presentation, failure on onNoAD, and click and exposure to reportBean. It tracks the countdown
 * from onADTick to tell a user skip apart from a natural timeout at dismissal.
 */
package com.renvozo.openad.tencentlib.adapter;

import android.view.ViewGroup;

import com.renvozo.openad.ads.splash.SplashAdDataImpl;
import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdn;
import com.renvozo.openad.ads.thirdsdk.bean.AdRequestParams;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.analyze.OnMonitEventListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class TencentSplashAdapter extends BaseAdLoader {
    private static final boolean debugEnabled = LogUtils.isEnabled;
    private ViewGroup container;
    private SplashAdDataImpl splashAdData;
    private OnMonitEventListener reportBean;

    public TencentSplashAdapter(AdRequestParams adRequestParams, IAdn iAdn) {
        super(adRequestParams, iAdn);
        // The container is cached once here and later passed to the ad data on click and show.
        container = null != adRequestParams ? adRequestParams.getViewGroup() : null;
        reportBean = iAdn != null ? iAdn.getReportBean() : null;
    }

    public SplashAD createSplashAD() {
        // A negative timeout, a missing view group or an invalid request gives null; a zero
        // timeout is accepted and passed to the SDK as is.
        if (isRequestValid() && requestParams.getViewGroup() != null && requestParams.getTimeOut() >= 0) {
            // Created before the SDK object so that splashAdData is set by the time any listener
            // callback runs.
            splashAdData = new SplashAdDataImpl();
            return new SplashAD(requestParams.getActivity(),
                    requestParams.getAppid(),
                    requestParams.getAdPosId(), new SplashListener(), requestParams.getTimeOut());
        }
        return null;
    }

    private class SplashListener implements SplashADListener {
        /**
         * Starts above zero, so a dismissal before any tick counts as a skip rather than a
         * timeout.
         */
        private long remainingMillis = 100;
        private boolean renderReported = false;

        @Override
        public void onADClicked() {
            if (debugEnabled) {
                LogUtils.d("TenSplashAdLoadInteractive", "onADClicked() called mSplashAdData: " + splashAdData);
            }
            if (splashAdData != null) {
                splashAdData.onClick(container);
            }
            if (null != reportBean) {
                reportBean.onClicked("gdt");
            }
        }

        @Override
        public void onADDismissed() {
            if (debugEnabled) {
                LogUtils.d("TenSplashAdLoadInteractive", "onADDismissed() called mSplashAdData: " + splashAdData);
            }
            if (splashAdData != null) {
                // Uses the last tick, e.g. dismissed after a tick of 1200 gives onSkip, and after
                // a tick of 0 gives onAdTimeOver.
                if (remainingMillis > 0) {
                    splashAdData.onSkip();
                } else {
                    splashAdData.onAdTimeOver();
                }
            }
        }

        @Override
        public void onADExposure() {
            if (debugEnabled) {
                LogUtils.d("TenSplashAdLoadInteractive", "onADExposure() called");
            }
        }

        @Override
        public void onADLoaded(long l) {
            if (debugEnabled) {
                LogUtils.d("TenSplashAdLoadInteractive", "onADLoaded() called");
            }
        }

        @Override
        public void onADPresent() {
            if (debugEnabled) {
                LogUtils.d("TenSplashAdLoadInteractive", "onADPresent() called mSplashAdData: " +
                        splashAdData + ", mAdNetwork: " + adNetwork);
            }
            if (adNetwork != null) {
                adNetwork.on3rdSdkSucc(splashAdData);
            }
            if (splashAdData != null) {
                splashAdData.onShow(container);
            }
            // Per listener instance, so repeated onADPresent calls still report the exposure only
            // once.
            if (null != reportBean && !renderReported) {
                reportBean.onRenderExposured("gdt");
                renderReported = true;
            }
        }

        @Override
        public void onADTick(long l) {
            if (debugEnabled) {
                LogUtils.d("TenSplashAdLoadInteractive", "onADTick() called with: l = [" + l + "]");
            }
            // Only the latest countdown value is kept; onADDismissed reads it.
            remainingMillis = l;
        }

        @Override
        public void onNoAD(AdError adError) {
            if (debugEnabled) {
                LogUtils.d("TenSplashAdLoadInteractive", "onNoAD() called with: adError.code = [" +
                        adError.getErrorCode() + "], adError.msg = " + adError.getErrorMsg());
            }
            if (adNetwork != null) {
                adNetwork.on3rdSdkFail(new MeituAdException(-2106,
                        "i:" + adError.getErrorCode() + ",s:" + adError.getErrorMsg()));
            }
            // After a failure, adNetwork is cleared, so a later onADPresent no longer reports
            // success.
            adNetwork = null;
        }
    }
}
