/*
 * Splash callback that adds onSuccess, receiving the SplashAdData, to two inherited listener
 * interfaces.
 */
package com.renvozo.openad.data.callback;

import com.renvozo.openad.ads.thirdsdk.adn.interfaces.AdnAdFailedListener;
import com.renvozo.openad.data.core.splash.SplashAdData;

public interface SplashAdListener extends AdnAdFailedListener, AdFailedListener {

    void onSuccess(SplashAdData splashAdData);

}
