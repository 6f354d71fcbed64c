/*
 * Launches a mini-game through the game middleware SDK and serves that game's rewarded-video
 * requests with this SDK's ads. launchGame initializes the middleware once, registers the reward
 * callback, then opens the game. The callback works in two steps that share one static soft
 * reference. onLoadReward loads an ad for the game's slot id and stores it, and onShowReward shows
 * the stored ad and reports the reward outcome back to the game.
 */
package com.renvozo.openad.ads.game;

import android.app.Activity;

import com.renvozo.egretgame.data.GameRewardVideoAd;
import com.renvozo.egretgame.interact.contract.RewardCallback;
import com.renvozo.mtgamemiddlewaresdk.MtgameMiddlewareSdk;
import com.renvozo.mtgamemiddlewaresdk.model.GameModel;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.MeituAdManager;
import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.callback.RewardVideoAdListener;
import com.renvozo.openad.data.core.reward.RewardVideoAdData;

import java.lang.ref.SoftReference;

/**
 * 游戏调用的辅助类：
 * 直接调用SDK启动游戏。
 */
public class GameSdkHelper {
    private static final String TAG = "GameSDKHelper";
    /**
     * Holds the last loaded reward ad between the load and show callbacks; being soft, it can be
     * cleared by the garbage collector, after which a show reports no reward.
     */
    private static SoftReference<RewardVideoAdData> sRewardVideoRef;
    /**
     * Volatile so a launch on another thread sees that middleware init has already run.
     */
    private static volatile boolean sInited;

    /***
     *
     * @param isLandscape 是否横屏
     * @param alias 游戏的标识
     * @param entranceUrl 游戏的入口url
     * @param clientId  游戏在平台的clientId
     * @param clientSecret 游戏在平台的clientSecret
     * @param gameName 游戏名字
     * @param appId 游戏的大媒体id
     */
    public static void launchGame(Activity activity, boolean isLandscape, String alias, String entranceUrl, String clientId, String clientSecret,
                                  String gameName, String appId) {
        if (!sInited) {
            sInited = true;
            // Passes the application context rather than the activity, this SDK's log switch, and
            // an HttpNetSource so middleware requests go through this SDK's HTTP helper.
            MtgameMiddlewareSdk.init(activity.getApplicationContext(), LogUtils.isEnabled, new HttpNetSource());
        }
        //注册回调
        registerRewardCallback();
        //打开游戏
        MtgameMiddlewareSdk.handleGame(activity, new GameModel(isLandscape, alias, entranceUrl, clientId, clientSecret, gameName, appId));
    }

    /**
     * 注册激励视频广告加载与展示的回调
     */
    private static void registerRewardCallback() {
        // The game drives both callbacks: it asks to load an ad first, then asks to show it.
        MtgameMiddlewareSdk.registerRewardCallback(new RewardCallback() {
            @Override
            public void onLoadReward(String gameSlotId, final GameRewardVideoAd rewardAd) {
                if (LogUtils.isEnabled) {
                    LogUtils.d(TAG, "onLoadReward(" + gameSlotId + ", " + rewardAd + ")");
                }
                // Any earlier ad is dropped before validation, so a rejected or failed load leaves
                // nothing to show and a later onShowReward reports false.
                clearRewardVideoRef();
                if (rewardAd == null) {
                    LogUtils.e(TAG, "onLoadReward: gameRewardVideoAd==null!");
                    return;
                }
                if (rewardAd.getActivityWeakReference() == null) {
                    LogUtils.e(TAG, "onLoadReward: gameRewardVideoAd.getActivityWeakReference==null!");
                    return;
                }
                // The activity comes from a weak reference and may already be gone; each missing
                // link logs and returns without telling the game.
                Activity activity = rewardAd.getActivityWeakReference().get();
                if (activity == null) {
                    LogUtils.e(TAG, "onLoadReward: gameRewardVideoAd.activity==null!");
                    return;
                }

                // The game's slot id is used directly as this SDK's ad slot id.
                MtAdSlot mtAdSlot = new MtAdSlot.Builder(gameSlotId).build();
                MeituAdManager.getMtAdTemplate().loadReward(mtAdSlot, activity, new RewardVideoAdListener() {
                    @Override
                    public void onAdLoad(RewardVideoAdData rewardVideoAdData) {
                        if (rewardVideoAdData != null) {
                            // Stored before signalling success so an immediate onShowReward finds
                            // the ad.
                            sRewardVideoRef = new SoftReference<>(rewardVideoAdData);
                            if (rewardAd != null) {
                                rewardAd.loadAdSuccess();
                            }
                        }
                    }

                    @Override
                    public void onAdLoadFailed(MeituAdException error) {
                        LogUtils.e("onAdLoadFailed: " + error);
                        if (rewardAd != null) {
                            rewardAd.loadAdFail(error.getErrorMessage(), error.getErrorCode());
                        }
                    }
                });
            }

            @Override
            public void onShowReward(Activity activity, final GameRewardVideoAd rewardAd) {
                if (LogUtils.isEnabled) {
                    LogUtils.d(TAG, "onShowReward(" + activity + ", " + rewardAd + ")");
                }

                // Covers both a show with no prior load and a soft reference cleared since
                // loading; either way the game gets a false reward result.
                if(sRewardVideoRef == null || sRewardVideoRef.get() == null){
                    LogUtils.e(TAG, "onShowReward: sRewardVideoAdReference==null!");
                    if (rewardAd != null) {
                        rewardAd.rewardResult(false);
                    }
                }else{
                    RewardVideoAdData rewardVideoAdData = sRewardVideoRef.get();
                    // Only reward (true), skip and error (false) report back to the game; the
                    // other events are ignored.
                    rewardVideoAdData.setRewardAdInteractionListener(new RewardVideoAdData.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onRewardVideoClicked() {

                        }

                        @Override
                        public void onAdClose() {

                        }

                        @Override
                        public void onVideoPrepared() {

                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoCached() {

                        }

                        @Override
                        public void onReward() {
                            if (rewardAd != null) {
                                rewardAd.rewardResult(true);
                            }
                        }

                        @Override
                        public void onSkip() {
                            if (rewardAd != null) {
                                rewardAd.rewardResult(false);
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            if (rewardAd != null) {
                                rewardAd.rewardResult(false);
                            }
                        }
                    });
                    // Shows in the activity passed with the show request, which may differ from
                    // the one used for loading.
                    rewardVideoAdData.showRewardVideoAd(activity);
                }
            }
        });
    }

    /**
     * Clears the referent and drops the reference; does nothing when nothing is stored.
     */
    public static void clearRewardVideoRef(){
        if(sRewardVideoRef != null){
            sRewardVideoRef.clear();
            sRewardVideoRef = null;
        }
    }
}
