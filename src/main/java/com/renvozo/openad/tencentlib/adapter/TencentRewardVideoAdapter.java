/*
 * Adapts the third-party RewardVideoAD to the ad layer's RewardVideoAdDataImpl. The caller passes
 * an SDK object to createRewardAdData, which stores it, creates the ad data and binds a listener
 * that shows the video on request. The adapter itself is the SDK listener: load success or failure
 * goes to adNetwork once, playback events go to the ad data, and click and show events go to
 * reportBean. release drops both references, after which every ad-data forward in the callbacks
 * does nothing.
 */
package com.renvozo.openad.tencentlib.adapter;

import android.app.Activity;
import android.os.SystemClock;

import com.renvozo.openad.ads.inner.listener.RewardAdDataNotifyListener;
import com.renvozo.openad.ads.reward.RewardVideoAdDataImpl;
import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdn;
import com.renvozo.openad.ads.thirdsdk.bean.AdRequestParams;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.analyze.OnMonitEventListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * The SDK must be given this instance as its listener for the callbacks below to reach adNetwork
 * and the ad data.
 */
public class TencentRewardVideoAdapter extends BaseAdLoader implements RewardVideoADListener {

    private static final boolean debugEnabled = LogUtils.isEnabled;
    private RewardVideoAD rewardVideoAD;
    private RewardVideoAdDataImpl rewardAdData;
    private OnMonitEventListener reportBean;

    public TencentRewardVideoAdapter(IAdn iAdn, AdRequestParams adRequestParams) {
        super(adRequestParams, iAdn);
        // A null iAdn leaves reportBean null, and each report call checks for it.
        reportBean = null == iAdn ? null : iAdn.getReportBean();
    }

    /**
     * Does nothing if createRewardAdData has not run yet, since rewardAdData is still null then.
     */
    private void bindRewardListener() {
        if (null != rewardAdData) {
            rewardAdData.setRewardAdNotifyListener(new RewardAdDataNotifyListener() {
                @Override
                public void onAdPre(boolean isShowCallbackInvoked) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [tencent] initListener.onDestroy.");
                    }
                }

                @Override
                public void onDestroy() {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [tencent] initListener.onDestroy.");
                    }
                    release();
                }

                @Override
                public void showReward(Activity activity) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork] [tencent] initListener. showReward.");
                    }
                    // Plays only if an SDK object exists, it has not been shown yet, and its
                    // expire timestamp is still later than SystemClock.elapsedRealtime(), the
                    // milliseconds since boot.
                    if (null != rewardVideoAD && !rewardVideoAD.hasShown() && rewardVideoAD.getExpireTimestamp() > SystemClock.elapsedRealtime()) {
                        rewardVideoAD.showAD();
                    } else {
                        if (LogUtils.isEnabled) {
                            LogUtils.d(" [AdNetwork] [tencent] ad has showned or expired.");
                        }
                        if (null != rewardAdData) {
                            // A second show request or an expired ad ends in error -2107 on the ad
                            // data, then release, so this adapter can't show again.
                            rewardAdData.onError(-2107, "ad showned or has expired.");
                        }
                        release();
                    }
                }
            });
        }
    }

    /**
     * Clears only the references; the SDK object is not destroyed here, and later callbacks find
     * rewardAdData null and skip forwarding.
     */
    private void release() {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent] release.");
        }
        if (null != rewardVideoAD) {
            rewardVideoAD = null;
        }
        if (null != rewardAdData) {
            rewardAdData = null;
        }
    }

    /**
     * Stores the SDK object and creates fresh ad data, replacing any earlier pair; the false
     * argument is passed through as is.
     */
    public RewardVideoAdDataImpl createRewardAdData(RewardVideoAD reward) {
        rewardVideoAD = reward;
        rewardAdData = new RewardVideoAdDataImpl(false);
        bindRewardListener();
        return rewardAdData;
    }

    @Override
    public void onADClick() {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent] onADClick.null == mRewardVideoAdDataImpl :" + (null == rewardAdData));
        }
        if (null != rewardAdData) {
            rewardAdData.onRewardVideoClicked();
        }

        if (null != reportBean) {
            reportBean.onClicked("gdt");
        }
    }

    @Override
    public void onADClose() {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent] onADClose.null == mRewardVideoAdDataImpl :" + (null == rewardAdData));
        }
        if (null != rewardAdData) {
            rewardAdData.onAdClose();
        }
    }

    @Override
    public void onADExpose() {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent] onADExpose.null == mRewardVideoAdDataImpl :" + (null == rewardAdData));
        }
    }

    @Override
    public void onADLoad() {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent] onADLoad.null == mRewardVideoAdDataImpl :" + (null == rewardAdData));
        }
        // The load result is given to adNetwork once; clearing it makes a later onError or a
        // repeated onADLoad a no-op for the network.
        if (null != adNetwork) {
            adNetwork.on3rdSdkSucc(rewardAdData);
        }
        adNetwork = null;
    }

    @Override
    public void onADShow() {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent] onADShow.null == mRewardVideoAdDataImpl :" + (null == rewardAdData));
        }
        if (null != rewardAdData) {
            rewardAdData.onAdShow();
        }
        if (null != reportBean) {
            // Reports the exposure each time the SDK calls onADShow, with no once-only flag.
            reportBean.onRenderExposured("gdt");
        }
    }

    @Override
    public void onError(AdError adError) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent] onError, null == mRewardVideoAdDataImpl :" + (null == rewardAdData)
                    + " .adError:" + (adError == null ? "null" : adError.toString()));
        }
        if (null != adNetwork) {
            // A null adError is handled with a fixed message, so failure is still reported with
            // code -2106.
            adNetwork.on3rdSdkFail(new MeituAdException(-2106,
                    adError == null ? "gdt onError callback,but adError is null" : adError.toString()));
        }
        adNetwork = null;
    }

    @Override
    public void onReward(Map<String, Object> map) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent] onReward.null == mRewardVideoAdDataImpl :" + (null == rewardAdData));
        }

        if (null != rewardAdData) {
            // The SDK's reward map is not read; only the fact that a reward was granted is passed
            // on.
            rewardAdData.onReward();
        }
    }

    @Override
    public void onVideoCached() {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent] onVideoCached.null == mRewardVideoAdDataImpl :" + (null == rewardAdData));
        }
        if (null != rewardAdData) {
            rewardAdData.onVideoCached();
        }
    }

    @Override
    public void onVideoComplete() {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent] onVideoComplete.null == mRewardVideoAdDataImpl :" + (null == rewardAdData));
        }
        if (null != rewardAdData) {
            rewardAdData.onVideoComplete();
        }
    }
}
