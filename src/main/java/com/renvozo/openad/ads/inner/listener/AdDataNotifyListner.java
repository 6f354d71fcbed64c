package com.renvozo.openad.ads.inner.listener;

/**
 * Lets an adapter hear when its ad data is handed on or destroyed.
 */
public interface AdDataNotifyListner {
    void onAdPre(boolean isShowCallbackInvoked);

    void onDestroy();
}
