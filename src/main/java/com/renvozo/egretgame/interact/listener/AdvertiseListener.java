package com.renvozo.egretgame.interact.listener;

import android.app.Activity;

import com.renvozo.egretgame.utils.LogUtil;

import org.egret.wx.ad.a_2;
import org.egret.wx.ad.b;
import org.egret.wx.ad.d;
import org.egret.wx.ad.e;
import org.egret.wx.c_2;

/**
 *
 * 广告创建后的监听器，最终广告信息会由这个类回调
 */
public class AdvertiseListener implements a_2 {

    private Activity activity;
    private String adConfigId;
    private c_2 wxGame;

    public AdvertiseListener(Activity activity, c_2 wxGame, String adConfigId) {
        this.activity = activity;
        this.wxGame = wxGame;
        this.adConfigId = adConfigId;
    }

    @Override
    public void onCreateBannerAd(b bannerAd) {
        if(LogUtil.isEnabled) LogUtil.d("onCreateBannerAd() called with: bannerAd = [" + bannerAd + "]");
        // Banner ads get null here. Only rewarded video ads get a real listener.
        bannerAd.a(null);
    }

    @Override
    public void onCreateRewardedVideoAd(e rewardedVideoAd) {
        if(LogUtil.isEnabled) LogUtil.d("onCreateRewardedVideoAd() called with: rewardedVideoAd = [" +rewardedVideoAd + "],adConfigId = [" + adConfigId + "]，activity = [" + activity + "]");
        // Each created ad gets its own listener, which carries this activity and config id.
        rewardedVideoAd.a(new GameRewardVideoAdListener(activity, adConfigId));
    }

    @Override
    public void onCreateInterstitialAd(d interstitialAd) {
        if(LogUtil.isEnabled) LogUtil.d("onCreateInterstitialAd() called with: interstitialAd = [" + interstitialAd + "]");
        // Interstitial ads also get null.
        interstitialAd.a(null);
    }
}
