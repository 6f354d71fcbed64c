package com.renvozo.openad.data.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.callback.BannerAdListener;
import com.renvozo.openad.data.callback.InfoFlowAdListener;
import com.renvozo.openad.data.callback.RewardVideoAdListener;
import com.renvozo.openad.data.callback.SplashAdListener;

/**
 * The ad calls that the app makes through MeituAdManager.getMtAdTemplate().
 */
public interface MeituAdTemplate {
    void loadSplash(MtAdSlot mtAdSlot, SplashAdListener splashAdListener, int timeoutMills, Activity activity, ViewGroup container);

    void loadBanner(MtAdSlot mtAdSlot, Activity activity, BannerAdListener bannerAdListener);

    void loadInfoFlow(MtAdSlot mtAdSlot, Activity activity, InfoFlowAdListener infoFlowAdListener);

    void loadReward(MtAdSlot mtAdSlot, Activity activity, RewardVideoAdListener rewardVideoAdListener);
}
