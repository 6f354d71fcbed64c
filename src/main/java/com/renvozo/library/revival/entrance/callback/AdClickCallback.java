/*
 * Lets the host learn of an ad click, with the clicked view, the space id and the ad id.
 */
package com.renvozo.library.revival.entrance.callback;

import android.view.View;

import com.renvozo.library.revival.base.RevivalAPI;

/**
 * @description : 图标点击回调
 */

public interface AdClickCallback {
    @RevivalAPI
    void onAdClicked(View view, String spaceId, String adId);
}
