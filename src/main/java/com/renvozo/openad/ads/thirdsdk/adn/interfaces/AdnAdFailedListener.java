package com.renvozo.openad.ads.thirdsdk.adn.interfaces;

import com.renvozo.openad.data.callback.AdFailedListener;

/**
 * 接入SDK广告载入失败回调
 */
public interface AdnAdFailedListener extends AdFailedListener {
}
