/*
 * Receives ads created by the Egret layer and decides which ones get a listener. Rewarded video
 * ads get a GameRewardVideoAdListener that carries this instance's Activity and ad config id, so
 * their load and show events reach the game SDK. Banner and interstitial ads have their listener
 * set to null.
 */
package com.renvozo.egretgame.interact.listener;

import android.app.Activity;

import com.renvozo.egretgame.utils.LogUtil;

import org.egret.wx.ad.AdCreateListener;
import org.egret.wx.ad.BannerAd;
import org.egret.wx.ad.InterstitialAd;
import org.egret.wx.ad.RewardedVideoAd;
import org.egret.wx.c_2;

/**
 *
 * 广告创建后的监听器，最终广告信息会由这个类回调
 */
public class AdvertiseListener implements AdCreateListener {

    private Activity activity;
    private String adConfigId;
    private c_2 wxGame;

    public AdvertiseListener(Activity activity, c_2 wxGame, String adConfigId) {
        this.activity = activity;
        this.wxGame = wxGame;
        this.adConfigId = adConfigId;
    }

    @Override
    public void onCreateBannerAd(BannerAd bannerAd) {
        if(LogUtil.isEnabled) LogUtil.d("onCreateBannerAd() called with: bannerAd = [" + bannerAd + "]");
        // Clearing the listener means banner events are not handled here.
        bannerAd.setListener(null);
    }

    @Override
    public void onCreateRewardedVideoAd(RewardedVideoAd rewardedVideoAd) {
        if(LogUtil.isEnabled) LogUtil.d("onCreateRewardedVideoAd() called with: rewardedVideoAd = [" +rewardedVideoAd + "],adConfigId = [" + adConfigId + "]，activity = [" + activity + "]");
        // Each rewarded ad gets its own new listener, carrying the config id it was created under.
        rewardedVideoAd.setListener(new GameRewardVideoAdListener(activity, adConfigId));
    }

    @Override
    public void onCreateInterstitialAd(InterstitialAd interstitialAd) {
        if(LogUtil.isEnabled) LogUtil.d("onCreateInterstitialAd() called with: interstitialAd = [" + interstitialAd + "]");
        interstitialAd.setListener(null);
    }
}
