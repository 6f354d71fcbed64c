package com.renvozo.openad.ads.inner.listener;

import android.app.Activity;

/**
 * AdDataNotifyListner of a network's reward video, which the app also asks to show.
 */
public interface RewardAdDataNotifyListener extends AdDataNotifyListner {
    void showReward(Activity activity);
}
