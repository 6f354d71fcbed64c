/*
 * Requests a reward video ad for a slot and turns the bid response into either a third-party SDK
 * dispatch or a model-backed RewardVideoAdDataImpl. load checks the network first, then stores the
 * slot and a weak reference to the activity and starts the base loader's request. onBidResponse
 * and onLoadFailed override the base class hooks and carry the result to the app's
 * RewardVideoAdListener. Because only a weak reference is held, a response that arrives after the
 * activity is collected is ignored.
 */
package com.renvozo.openad.ads.reward;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.renvozo.openad.ads.BaseAdLoader;
import com.renvozo.openad.ads.reward.model.RewardAdInfo;
import com.renvozo.openad.ads.reward.module.player.preload.PreloadManager;
import com.renvozo.openad.ads.thirdsdk.bean.BaseAdResponseBean;
import com.renvozo.openad.ads.thirdsdk.schedule.ThirdSdkScheduleManager;
import com.renvozo.openad.common.util.BidResponseConverter;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.NetworkUtils;
import com.renvozo.openad.data.AdContextHolder;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.bean.pb.SdkBidResponseOuterClass;
import com.renvozo.openad.data.callback.RewardVideoAdListener;
import com.renvozo.openad.data.core.AdDataParser;

import java.lang.ref.WeakReference;

public class RewardVideoAdLoader extends BaseAdLoader {
    private MtAdSlot adSlot;
    private RewardVideoAdListener adListener;
    private WeakReference<Activity> activityRef;
    /**
     * 视频显示时的屏幕方向
     */
    @MtAdSlot.MTOrientation
    private int orientation;

    /**
     * The listener and orientation are stored before the network check, so a no-network failure
     * (-1004) still reaches the listener. adSlot must be non-null because its orientation is read
     * first.
     */
    public void load(Activity activity, MtAdSlot adSlot, RewardVideoAdListener listener) {
        this.adListener = listener;
        this.orientation = adSlot.getOritation();
        if (NetworkUtils.isNetworkAvailable(AdContextHolder.getInstance().getContext())) {
            this.adSlot = adSlot;
            this.activityRef = new WeakReference<>(activity);
            load(adSlot);
        } else {
            if (adListener != null) {
                adListener.onAdLoadFailed(new MeituAdException(-1004, "has no net."));
            }
        }
    }

    @Override
    protected void onBidResponse(SdkBidResponseOuterClass.SdkBidResponse bidResponse) {
        LogUtils.d("onAdLoaded.");
        // A collected activity ends the flow here with only a log line, and neither onAdLoad nor
        // onAdLoadFailed is called.
        if (activityRef != null && activityRef.get() != null) {
            final BaseAdResponseBean adResponseBean = BidResponseConverter.convertBidResponse(bidResponse);
            if (adResponseBean == null) {
                onLoadFailed(new MeituAdException(2004, "Ad data is null."));
                return;
            }
            // Ad kind 11 with a priority list goes to a new ThirdSdkScheduleManager, which
            // receives the app's listener directly. Any other response is parsed as a model-backed
            // ad.
            if (adResponseBean.getAdKind() == 11 && adResponseBean.hasPriorityList()) {
                LogUtils.d("onAdLoaded 3rd sdk to load.");
                ThirdSdkScheduleManager scheduleManager = new ThirdSdkScheduleManager();
                scheduleManager.dispatchAds(activityRef.get(), null, adListener, 11, adResponseBean.getMtSdkBean(), adSlot, 0, adResponseBean.getNormalLinkMonitor());
            } else {
                LogUtils.d("onAdLoaded meitu reward video to load.");
                handleMeituResponse(bidResponse);
            }
        } else {
            LogUtils.d("onAdLoaded.activityWeakReference is empty,so return.");
        }
    }

    private void handleMeituResponse(SdkBidResponseOuterClass.SdkBidResponse bidResponse) {
        // Parsing, preloading and the onAdLoad callback all happen only when a listener is set.
        if (adListener != null) {
            RewardAdInfo adRewardModel = BidResponseConverter.convertRewardBean(AdDataParser.parse(2, bidResponse));
            RewardVideoAdDataImpl videoAdBean = new RewardVideoAdDataImpl(adRewardModel, orientation);
            // The new data object is passed to the preload manager, together with the model's
            // title value, before the app receives it.
            PreloadManager.getInstance().startPreDownload(adRewardModel.getTitle(), videoAdBean);

            // Starts a Glide preload of the model's description value, using the application
            // context rather than the activity.
            Glide.with(AdContextHolder.getInstance().getContext())
                    .load(adRewardModel.getDescription())
                    .preload();
            adListener.onAdLoad(videoAdBean);
        }
    }

    @Override
    protected void onLoadFailed(MeituAdException adException) {
        LogUtils.e("onAdFaild.", adException);
        if (adListener != null) {
            adListener.onAdLoadFailed(adException);
        }
    }
}
