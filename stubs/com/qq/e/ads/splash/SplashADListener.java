// Stand-in for the "gdt" ad network SDK (com.qq.e): the members that the tencentlib adapters call,
// answering through their listeners with a plain local ad view.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADClicked();

    void onADDismissed();

    void onADExposure();

    void onADLoaded(long expireTimestamp);

    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onNoAD(AdError adError);
}
