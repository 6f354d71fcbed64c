package com.renvozo.egretgame.interact.contract;

import android.app.Activity;

import com.renvozo.egretgame.data.GameRewardVideoAd;

/**
 * 激励视频广告的加载与展示, 由接入方 (广告 SDK) 实现
 */
public interface RewardCallback {
    void onLoadReward(String adConfigId, GameRewardVideoAd rewardAd);

    void onShowReward(Activity activity, GameRewardVideoAd rewardAd);
}
