package org.egret.wx.ad;

/**
 * Callback that receives each newly created banner, rewarded video or interstitial ad object.
 */
public interface AdCreateListener
{
    void onCreateBannerAd(BannerAd ad);
    void onCreateRewardedVideoAd(RewardedVideoAd ad);
    void onCreateInterstitialAd(InterstitialAd ad);
}
