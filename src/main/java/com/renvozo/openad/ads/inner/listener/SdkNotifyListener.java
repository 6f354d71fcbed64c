package com.renvozo.openad.ads.inner.listener;

/**
 * Told the schedule state once the ad data has been handed to the app.
 */
public interface SdkNotifyListener {
    void onAdPre(int state);
}
