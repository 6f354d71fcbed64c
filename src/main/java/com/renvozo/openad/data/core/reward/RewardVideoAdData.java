package com.renvozo.openad.data.core.reward;

import android.app.Activity;

import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdnData;

/**
 * A loaded reward video, handed to RewardVideoAdListener.onAdLoad.
 */
public interface RewardVideoAdData extends IAdnData {
    void showRewardVideoAd(Activity activity);

    void setRewardAdInteractionListener(RewardAdInteractionListener rewardAdInteractionListener);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onError(int code, String msg);

        void onSkip();

        void onRewardVideoClicked();

        void onAdClose();

        void onVideoComplete();

        void onReward();

        void onVideoPrepared();

        void onVideoCached();
    }
}
