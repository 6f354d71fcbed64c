/*
 * Connects one toutiao reward-video load to the app's reward ad object and its callbacks. The SDK
 * ends loading with either onError or onRewardVideoAdLoad. On a load, the SDK ad is kept, a
 * RewardVideoAdDataImpl is built and wired, and that object is passed to the adn through
 * on3rdSdkSucc. After that, the two listeners set in bindListeners carry events both ways. A
 * showReward request from the app object plays the SDK ad, and SDK interaction events are
 * forwarded to the app object; show and click also go to the report listener. Closing the ad or a
 * load error calls release, which nulls both ad references so later events do nothing.
 */
package com.renvozo.openad.toutiaolib;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.renvozo.openad.ads.inner.listener.RewardAdDataNotifyListener;
import com.renvozo.openad.ads.reward.RewardVideoAdDataImpl;
import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdn;
import com.renvozo.openad.ads.thirdsdk.bean.AdRequestParams;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.analyze.OnMonitEventListener;

public class RewardVideoAdapter implements TTAdNative.RewardVideoAdListener {

	private static final boolean logEnable = LogUtils.isEnabled;

	/**
	 * Receives the load result. It is set to null after onRewardVideoAdLoad, so a repeated load
	 * callback reports no second success and builds no second data object.
	 */
	protected IAdn adn;

	/**
	 * Captured once in the constructor and never cleared here. This lets show and click reports
	 * keep working after adn has been dropped.
	 */
	private OnMonitEventListener reportListener;
	private TTRewardVideoAd ttRewardVideoAd;
	private RewardVideoAdDataImpl rewardVideoAdData;
	public RewardVideoAdapter(IAdn adn, AdRequestParams adRequestParams) {
		this.adn = adn;
        // A null adn leaves this listener null too, which silences every show and click report
        // from this adapter.
        this.reportListener = null == adn ? null:adn.getReportBean();
	}

    /**
     * The order matters. rewardVideoAdData must be assigned before bindListeners runs, because
     * bindListeners skips the app-side listener when the field is null. ttRewardVideoAd must also
     * be set already, or the SDK-side listener is never attached.
     */
    private RewardVideoAdDataImpl createAdData() {
        this.rewardVideoAdData = new RewardVideoAdDataImpl(false);
        bindListeners();
        return rewardVideoAdData;
    }

	private void bindListeners() {
        if (null != rewardVideoAdData) {
            // App-side hook: the app object calls showReward here to play the SDK ad in the given
            // activity.
            rewardVideoAdData.setRewardAdNotifyListener(new RewardAdDataNotifyListener() {
                @Override
                public void showReward(Activity activity) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] initListener. showReward.");
                    }
                    // After release (close or load error) the field is null, so a show request is
                    // silently ignored.
                    if (null != ttRewardVideoAd) {
                        ttRewardVideoAd.showRewardVideoAd(activity);
                    }
                }

                @Override
                public void onDestroy() {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] initListener.onDestroy.");
                    }

                }

                @Override
                public void onAdPre(boolean isShowCallBackInvoked) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] initListener.onDestroy.");
                    }
                }
            });
        }
        // The listener bodies read the fields at call time rather than captured copies. Once
        // release runs, every forward below becomes a no-op.
        if (null != ttRewardVideoAd){
            ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] ttRewardAdInteractionListener.onAdShow."
                                +"(null == mRewardVideoAdDataImpl):"+(null == rewardVideoAdData));
                    }
                    if (null != rewardVideoAdData) {
                        rewardVideoAdData.onAdShow();
                    }

                    // Exposure is reported each time the SDK fires onAdShow.
                    if (null != reportListener){
                        reportListener.onRenderExposured("toutiao");
                    }

                }

                @Override
                public void onAdVideoBarClick() {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] ttRewardAdInteractionListener.onAdVideoBarClick."
                                +"(null == mRewardVideoAdDataImpl):"+(null == rewardVideoAdData));
                    }
                    if (null != rewardVideoAdData) {
                        rewardVideoAdData.onRewardVideoClicked();
                    }
                    if (null != reportListener){
                        reportListener.onClicked("toutiao");
                    }

                }

                @Override
                public void onAdClose() {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] ttRewardAdInteractionListener.onAdClose."
                                + "(null == mRewardVideoAdDataImpl):" + (null == rewardVideoAdData));
                    }

                    if (null != rewardVideoAdData) {
                        rewardVideoAdData.onAdClose();
                    }
                    // Closing ends this ad's life. Both references are dropped, but the
                    // reportListener and the listener objects stay as they are.
                    release();

                }

                @Override
                public void onVideoComplete() {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] ttRewardAdInteractionListener.onVideoComplete."
                                + "(null == mRewardVideoAdDataImpl):" + (null == rewardVideoAdData));
                    }
                    if (null != rewardVideoAdData) {
                        rewardVideoAdData.onVideoComplete();
                    }

                }

                @Override
                public void onVideoError() {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] ttRewardAdInteractionListener.onVideoError."
                                + "(null == mRewardVideoAdDataImpl):" + (null == rewardVideoAdData));
                    }
                    if (null != rewardVideoAdData) {
                        // The SDK video error is mapped to the fixed code -2107 before it reaches
                        // the app object.
                        rewardVideoAdData.onError(-2107, "vdeoError");
                    }
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] ttRewardAdInteractionListener.onRewardVerify."
                                + "(null == mRewardVideoAdDataImpl):" + (null == rewardVideoAdData));
                    }
                    // The reward is granted only when the SDK verifies it. The amount, name and
                    // error details are not passed on.
                    if (rewardVerify && null != rewardVideoAdData) {
                        rewardVideoAdData.onReward();
                    }

                }

                @Override
                public void onSkippedVideo() {
                    if (LogUtils.isEnabled) {
                        LogUtils.d(" [AdNetwork]" + " [toutiao] ttRewardAdInteractionListener.onSkippedVideo."
                                + "(null == mRewardVideoAdDataImpl):" + (null == rewardVideoAdData));
                    }
                    if (null != rewardVideoAdData) {

                        rewardVideoAdData.onSkip();
                    }

                }
            });
        }


    }

    /**
     * Only the two ad references are cleared; adn and reportListener keep their values.
     */
    private void release() {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork]" + " [toutiao] release.");
        }
        if (null != ttRewardVideoAd) {
            ttRewardVideoAd = null;
        }
        if (null != rewardVideoAdData) {
            rewardVideoAdData = null;
        }
    }

    /**
     * Load failure path. The SDK's code and message are wrapped in a MeituAdException with code
     * -2106. For example, i=5 and s="busy" become the message "i:5,s:busy".
     */
    @Override
	public void onError(int i, String s) {
		if (LogUtils.isEnabled) {
			LogUtils.d(" [AdNetwork]" + " [toutiao] onError ."+"i:" + i + ",s:" + s);
        }
        if (null != adn) {
            adn.on3rdSdkFail(new MeituAdException(-2106, "i:" + i + ",s:" + s));
        }
        release();
    }

    @Override
	public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd1) {
		if (LogUtils.isEnabled) {
			LogUtils.d(" [AdNetwork]" + " [toutiao] onRewardVideoAdLoad .");
        }
        // This must be stored before createAdData, so bindListeners can attach the interaction
        // listener to it.
        ttRewardVideoAd = ttRewardVideoAd1;
        if (null != adn) {
            adn.on3rdSdkSucc(createAdData());
        }
        // adn is cleared whether or not it was null, so the adapter holds no reference to the
        // scheduler after a load.
        adn = null;

    }

	@Override
	public void onRewardVideoCached() {
		if (LogUtils.isEnabled) {
			LogUtils.d(" [AdNetwork]" + " [toutiao] onRewardVideoCached .");
        }
        // A cache event that arrives before onRewardVideoAdLoad, or after release, finds no data
        // object and is dropped.
        if (null != rewardVideoAdData) {
            rewardVideoAdData.onVideoCached();
        }
	}


}
