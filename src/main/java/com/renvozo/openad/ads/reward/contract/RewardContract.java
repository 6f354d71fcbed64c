/*
 * Declares the view and presenter interfaces for showing a reward ad. The presenter loads the ad,
 * restores state from a Bundle and receives playback progress and position, while the view shows
 * or hides the ad and displays its RewardAdInfo.
 */
package com.renvozo.openad.ads.reward.contract;

import android.os.Bundle;

import com.renvozo.openad.ads.reward.model.RewardAdInfo;
import com.renvozo.openad.common.basemvp.view.BaseView;

/**
 * RewardAd 契约类
 */

public interface RewardContract {

    interface RewardView extends BaseView<RewardPresenter> {
        void showRewardAd();

        void showAdInfo(RewardAdInfo adInfo);

        void hideRewardAd();

        boolean isShowing();
    }

    interface RewardPresenter {
        void loadAd();

        void restoreState(Bundle state);

        void release();

        void onPlayProgress(int progress);

        void onPlayTime(long currentPosition);

        boolean isPlaying();
    }
}
