/*
 * Declares a single callback that hands over an Activity once it is attached.
 */
package com.renvozo.openad.ads.hook;

import android.app.Activity;

/**
 * 接收Activity的回调
 */
public interface ActivityListener {
    void onActivityAttached(Activity activity);
}
