/*
 * Forwards rewarded video ad load and show events to the reward callback held by the GameAdManager
 * singleton. Each event wraps the ad in a new GameRewardVideoAd. If no callback is registered when
 * an event arrives, the event is only logged and then dropped.
 */
package com.renvozo.egretgame.interact.listener;

import android.app.Activity;

import com.renvozo.egretgame.data.GameRewardVideoAd;
import com.renvozo.egretgame.interact.GameAdManager;
import com.renvozo.egretgame.utils.LogUtil;

import org.egret.wx.ad.RewardedVideoAd;

/**
 * 游戏激励视频广告
 * 1、通过这个listener收集激励视频广告信息。
 * 2、通过{@link #onLoad(RewardedVideoAd)}回调给广告平台SDK
 */
public class GameRewardVideoAdListener implements RewardedVideoAd.RewardedVideoAdListener {

    private Activity activity;

    private String adConfigId;

    public GameRewardVideoAdListener(Activity activity, String adConfigId) {
        this.activity = activity;
        this.adConfigId = adConfigId;
    }

    @Override
    public void onLoad(RewardedVideoAd rewardedVideoAd) {
        if(LogUtil.isEnabled) LogUtil.d("onLoad() called with: rewardedVideoAd = [" + rewardedVideoAd + "],adConfigId = [" + adConfigId + "],getRewardCallback = [" + GameAdManager.getInstance().getRewardCallback() + "]");
        //将配置中的id 和对应的激励视频广告信息回调给游戏SDK
        if (GameAdManager.getInstance().getRewardCallback() != null) {
            GameRewardVideoAd gameRewardVideoAd = new GameRewardVideoAd(rewardedVideoAd);
            // An Activity is attached only on load, and only when one was supplied; otherwise the
            // wrapper's weak reference stays null.
            if(activity != null){
                gameRewardVideoAd.setActivity(activity);
            }
            // The callback is fetched from the singleton again here, so it is read after the null
            // check, not before.
            GameAdManager.getInstance().getRewardCallback().onLoadReward(adConfigId, gameRewardVideoAd);
        }
    }

    @Override
    public void onShow(RewardedVideoAd rewardedVideoAd) {
        if(LogUtil.isEnabled) LogUtil.d("onShow() called with: rewardedVideoAd = [" + rewardedVideoAd + "],getRewardCallback = [" + GameAdManager.getInstance().getRewardCallback() + "],activity = [" + activity + "]");
        //游戏SDK可以获取到曝光后的当前页的activity
        if (GameAdManager.getInstance().getRewardCallback() != null) {
            // On show, the Activity goes to the callback as a separate argument, and the new
            // wrapper carries no Activity of its own.
            GameAdManager.getInstance().getRewardCallback().onShowReward(activity, new GameRewardVideoAd(rewardedVideoAd));
        }
    }

}
