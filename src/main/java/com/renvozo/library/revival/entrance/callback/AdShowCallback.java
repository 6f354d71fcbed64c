/*
 * Main-thread notice that an ad was shown, with its space id, two flags, the shown view and a
 * banner id.
 */
package com.renvozo.library.revival.entrance.callback;

import android.support.annotation.UiThread;
import android.view.View;

import com.renvozo.library.revival.base.RevivalAPI;

/**
 * @description : 图片显示回调
 */

public interface AdShowCallback {
    @UiThread
    @RevivalAPI
    void onAdShown(String spaceId, boolean activeShow, boolean cacheData, View view, String bannerId);
}
