/*
 * Reward video callback whose onAdLoad, annotated @MainThread, receives the RewardVideoAdData; it
 * extends only AdnAdFailedListener.
 */
package com.renvozo.openad.data.callback;

import android.support.annotation.MainThread;

import com.renvozo.openad.ads.thirdsdk.adn.interfaces.AdnAdFailedListener;
import com.renvozo.openad.data.core.reward.RewardVideoAdData;

public interface RewardVideoAdListener extends AdnAdFailedListener {
    @MainThread
    void onAdLoad(RewardVideoAdData rewardVideoAdData);
}
