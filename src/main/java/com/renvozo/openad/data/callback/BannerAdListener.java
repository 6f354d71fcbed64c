/*
 * Banner callback that adds onSuccess, receiving the BannerAdData, to two inherited listener
 * interfaces.
 */
package com.renvozo.openad.data.callback;

import com.renvozo.openad.ads.thirdsdk.adn.interfaces.AdnAdFailedListener;
import com.renvozo.openad.data.core.banner.BannerAdData;

public interface BannerAdListener extends AdnAdFailedListener, AdFailedListener {
    void onSuccess(BannerAdData bannerAdData);
}
