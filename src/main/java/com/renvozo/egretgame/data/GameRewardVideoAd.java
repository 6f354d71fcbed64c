/*
 * Wraps an Egret RewardedVideoAd so game-side code can pass load, failure and reward outcomes back
 * to it, with an optional weak link to an Activity. Each outcome method logs when LogUtil is
 * enabled, then forwards to the wrapped ad, or does nothing if the ad is null.
 */
package com.renvozo.egretgame.data;

import android.app.Activity;

import com.renvozo.egretgame.utils.LogUtil;

import java.lang.ref.WeakReference;

import org.egret.wx.ad.RewardedVideoAd;

public class GameRewardVideoAd {
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Held weakly so the wrapper does not keep the Activity alive. The getter returns null before
     * setActivity, and its referent can be cleared later.
     */
    private WeakReference<Activity> activityWeakReference;



    public GameRewardVideoAd(RewardedVideoAd rewardedVideoAd) {
        this.rewardedVideoAd = rewardedVideoAd;
    }

    public WeakReference<Activity> getActivityWeakReference() {
        return activityWeakReference;
    }

    public void setActivity(Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
    }

    /**
     * 激励视频加载成功
     */
    public void loadAdSuccess() {
        if(LogUtil.isEnabled) LogUtil.d("loadAdSuccess() called rewardedVideoAd = [" +rewardedVideoAd + "]");
        if(rewardedVideoAd != null){
            // A successful load is passed to the ad by calling its requestLoad.
            rewardedVideoAd.requestLoad();
        }
    }

    /**
     * 激励视频加载失败
     */
    public void loadAdFail(String errorMsg,int errorCode) {
        if(LogUtil.isEnabled) LogUtil.d("loadAdFail() called with: errorMsg = [" + errorMsg + "], errorCode = [" + errorCode + "]，rewardedVideoAd = ["+ rewardedVideoAd + "]");
        if(rewardedVideoAd != null){
            rewardedVideoAd.reportError(errorMsg, errorCode);
        }
    }

    /**
     * 返回奖励回调结果
     */
    public void rewardResult(boolean status) {
        if(LogUtil.isEnabled) LogUtil.d("rewardResult() called with: status = [" + status + "]，rewardedVideoAd = ["+ rewardedVideoAd + "]");
        if(rewardedVideoAd != null){
            // The reward status is handed to the ad as the argument to close.
            rewardedVideoAd.close(status);
        }
    }
}
